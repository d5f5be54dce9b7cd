package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/redeemGiftCard; no caller reads its fields yet.
 */
class RedeemGiftCardInfo
