package com.solvilin.client.data.response

/**
 * Result of a session booking (POST /v2/payments/checkout); no caller reads its fields yet.
 */
class BookingInfo
