package com.solvilin.client.data.response

/**
 * A site the client may join (GET v2/site/).
 */
data class Sites(
    val siteID: String = "",
    val siteName: String = "",
    val siteCountry: String = ""
)
