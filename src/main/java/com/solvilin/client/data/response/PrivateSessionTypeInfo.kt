package com.solvilin.client.data.response

/**
 * A private session type of a site (GET /v2/site/sessionTypes), with what booking it costs:
 * creditsRequired credits of a package, or casualRate when paid without one.
 */
data class PrivateSessionTypeInfo(
    val sessionTypeID: String = "",
    val templateID: String = "",
    val sessionName: String = "",
    val siteName: String = "",
    val roomName: String = "",
    val creditsRequired: Int = 0,
    val casualRate: Double = 0.0,
    val paymentRequired: Boolean = false
)
