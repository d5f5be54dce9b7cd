/*
 * Removes saved calendar events on the IO dispatcher, one removeAllCalEvents call per entry.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.database.CalEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** removeAllEvents:- Remove all saved events from calendar
 */
suspend fun MyBookingsFragment.removeAllEvents(calEventList: MutableList<CalEvent>) {
    withContext(Dispatchers.IO) {
        calEventList.forEach {
            // Entries with a null identifier are skipped; a non-numeric one makes toLong throw.
            it.eventIdentifier?.let { eventIdentifier ->
                removeAllCalEvents(eventIdentifier.toLong(), it)
            }

        }
    }
}
