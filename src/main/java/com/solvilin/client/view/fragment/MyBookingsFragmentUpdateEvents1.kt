package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.helpers.updateCalendarEvent

/**
 * Updates calendar entries for bookings that already have a stored event.
 */
class MyBookingsFragmentUpdateEvents1(private val bookedEvents: List<MyBookingInfo>): (List<CalEvent>) -> Unit {
    override fun invoke(dbEventArray1: List<CalEvent>) {
        if (dbEventArray1.isNotEmpty()) {
            bookedEvents.forEach { bookedEvent ->
                dbEventArray1.find {
                    it.bookingID == bookedEvent.bookingID
                }?.eventIdentifier?.let {eventIdentifier->
                    /**
                     * Editing the event in the calendar
                     */
                    updateCalendarEvent(
                        bookedEvent, //MyBookingInfo object
                        eventIdentifier //Event ID in the calendar
                    )
                }
            }
        }
    }
}
