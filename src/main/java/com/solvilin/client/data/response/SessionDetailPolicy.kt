package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A policy the client has not yet accepted (GET v2/site/pendingpolicies); no caller reads its
 * fields yet. Serializable because HomeInfo is.
 */
class SessionDetailPolicy : Serializable
