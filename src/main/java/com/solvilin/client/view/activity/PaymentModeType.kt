/*
 * Each constant carries the exact string the server expects, so renaming a constant leaves the
 * request unchanged.
 */
package com.solvilin.client.view.activity

/**
 * How a booking is settled at checkout; value is the paymentMode the server takes.
 */
enum class PaymentModeType(val value: String) {
    FreeSession("freeSession"),
    JoinPayLater("payLater"),
    ValidCredits("validCredits")
}
