package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Part of the dashboard (HomeInfo.integrations); no caller reads its fields yet.
 * Serializable because HomeInfo is.
 */
class Integrations : Serializable
