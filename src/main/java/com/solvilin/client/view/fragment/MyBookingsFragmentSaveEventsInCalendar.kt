package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.getAllEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** saveEventsInCalendar:- Save event in calendar.
 * @param:- Event Details
 * Extraction of details from event details i.e Event Title, Start Time, End Time etc
 */
suspend fun MyBookingsFragment.saveEventsInCalendar(newEvents: MutableList<MyBookingInfo>) {
    // The calendar check is skipped when there is nothing to save.
    if (newEvents.isNotEmpty()) {
        checkCalendarEvents(newEvents)
    }
    newEvents.forEach {
        val eventIdentifier = getAllEvents(it)
        LogEx.d("eventIdentifier: ", eventIdentifier)
        // A booking is saved only while calEvents is non-empty, and the save runs on the main
        // dispatcher.
        if (calEvents.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                saveEventInCalendar(it, eventIdentifier)
            }
        }
    }
}
