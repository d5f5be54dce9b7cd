package com.solvilin.client.data.response

/**
 * Data of GET v2/payments/showPaymentInfo; no caller reads its fields yet.
 */
class PaymentInfo
