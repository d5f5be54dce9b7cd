package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Pays for a checkout by card (extras checkoutID, CheckoutPrice, paymentType, sessionDate,
 * instructorID, sessionTime).
 */
class PaymentActivity : AppCompatActivity()
