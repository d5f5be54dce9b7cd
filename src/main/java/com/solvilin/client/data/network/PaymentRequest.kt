package com.solvilin.client.data.network

/**
 * Body of POST /v2/payments/checkout; no caller builds it with fields yet.
 */
class PaymentRequest
