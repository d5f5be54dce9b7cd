/*
 * Two encodings are in use: the string for the server and the ordinal for the intent extra.
 */
package com.solvilin.client.view.activity

/**
 * What a checkout pays for; value is the paymentType the server takes, the ordinal goes to
 * PaymentActivity as the extra paymentType.
 */
enum class PaymentType(val value: String) {
    RequestBooking("requestBooking")
}
