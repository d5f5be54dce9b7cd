package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/redeemGiftCard.
 */
data class RedeemGiftCardRequest(
    val clientID: String,
    val siteID: String,
    val giftCardCode: String
)
