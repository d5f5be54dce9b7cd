package com.solvilin.client.data.response

/**
 * Data of GET /v2/site/giftCards; no caller reads its fields yet.
 */
class GiftCardTypeInfo
