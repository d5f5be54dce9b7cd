/*
 * Runs checkCalendarEvents with its flag true for a non-empty list, then updates stored event
 * details per booking.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyBookingsFragment.updateEventInDB(newEvents: MutableList<MyBookingInfo>, primaryId: Int, eventIdentifier: String){
    if (newEvents.isNotEmpty()) {
        checkCalendarEvents(newEvents, true)
    }
    newEvents.forEach { item ->
        withContext(Dispatchers.Main) {
            // Every item receives the same primaryId and eventIdentifier.
            updateEventInDBItem(item, primaryId, eventIdentifier)

        }
    }
}
