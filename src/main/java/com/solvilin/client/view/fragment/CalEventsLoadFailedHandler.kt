/*
 * Turns a failed load of stored calendar events into an error log entry plus an empty result, so
 * the callback's code runs the same way after success or failure.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.database.CalEvent
import com.solvilin.client.extensions.LogEx

class CalEventsLoadFailedHandler(private val callback: (List<CalEvent>) -> Unit): (Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        LogEx.e("MyBookingsFragment", "Unable to get events", it)
        // On error the callback still fires, but with an empty list instead of the error.
        callback(listOf())
    }
}
