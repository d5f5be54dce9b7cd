/*
 * Adds to MyBookingsFragment a guarded call that updates a booking's dashboard event only while
 * the fragment holds calendar events.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.helpers.updateDashboardEvents

fun MyBookingsFragment.updateDashboardEventsIfBooked(item: MyBookingInfo, eventIdentifier: String) {
    // When calEvents is empty, no dashboard event is updated.
    if (calEvents.isNotEmpty()) {
        updateDashboardEvents(item, eventIdentifier)
    }
}
