package com.solvilin.client.data.response

/**
 * Data of GET v2/client/futureBookings with bookingType; no caller reads its fields yet.
 */
class PrivateInfo
