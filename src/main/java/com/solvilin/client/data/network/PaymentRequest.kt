package com.solvilin.client.data.network

/**
 * Body of POST /v2/payments/checkout: what is booked (checkoutID, date, time, instructor) and how
 * it is paid (paymentMode; pkgSubscriptionID names the package when paid with its credits).
 */
data class PaymentRequest(
    val clientID: String,
    val siteID: String,
    val paymentType: String,
    val checkoutID: String,
    val paymentMode: String,
    val sessionDate: String,
    val sessionTime: String,
    val instructorID: String,
    val joinGroup: Boolean = false,
    val quantity: Int = 0,
    val eventInstanceID: String? = null,
    val packageID: String? = null,
    val couponCode: String? = null,
    val giftCardAmount: Double? = null,
    val pkgSubscriptionID: String? = null
)
