package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/accountBalancePreference.
 */
data class AccountBalancePreferenceRequest(
    val siteID: String,
    val clientID: String,
    val accountBalancePreference: String
)
