/*
 * Matches each booking to a stored calendar event by bookingID and edits that event from the
 * booking's data. Bookings with no match, or whose match has no eventIdentifier, are skipped. No
 * event is added or removed.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.helpers.updateCalendarEvent

/**
 * Updates calendar entries for bookings that already have a stored event.
 */
class CalendarEventsUpdater(private val bookedEvents: List<MyBookingInfo>): (List<CalEvent>) -> Unit {
    override fun invoke(storedEvents: List<CalEvent>) {
        if (storedEvents.isNotEmpty()) {
            // find takes the first stored event with this bookingID, so if two stored events share
            // an id, only one is updated.
            bookedEvents.forEach { bookedEvent ->
                storedEvents.find {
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
