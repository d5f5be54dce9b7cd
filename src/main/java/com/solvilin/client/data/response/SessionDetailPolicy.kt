package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A policy the client has not yet accepted (GET v2/site/pendingpolicies), by id and
 * name. Serializable because HomeInfo is.
 */
class SessionDetailPolicy(
    val policyID: String = "",
    val policyName: String = ""
) : Serializable
