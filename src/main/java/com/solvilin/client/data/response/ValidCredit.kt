package com.solvilin.client.data.response

/**
 * A package of the client that can pay for a session (GET v2/client/verifycredits), with its
 * credits left and whether its agreement was signed.
 */
data class ValidCredit(
    val packageID: String = "",
    val packageSubscriptionID: String = "",
    val packageName: String = "",
    val creditsRemaining: Int = 0,
    val packageAgreementAccepted: Boolean = false
)
