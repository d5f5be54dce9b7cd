package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo

/**
 * Update the saved event details for the given booking
 */
fun MyBookingsFragment.updateEventInDBItem(item: MyBookingInfo, primaryId: Int, eventIdentifier: String) {
    // Passes its arguments to updateCalEvents unchanged and in the same order.
    updateCalEvents(
        item, //MyBookingInfo object
        primaryId,
        eventIdentifier
    )
}
