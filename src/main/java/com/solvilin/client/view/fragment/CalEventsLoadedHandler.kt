/*
 * Wraps a list callback so that each successful load first logs its size.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.database.CalEvent
import com.solvilin.client.extensions.LogEx

/**
 * Success handler that logs the number of events, then forwards the same list.
 */
class CalEventsLoadedHandler(private val callback: (List<CalEvent>) -> Unit): (List<CalEvent>) -> Unit{

    override fun invoke(it: List<CalEvent>) {
        // The count is written at error level, not debug.
        LogEx.e("MyBookingsFragment", "${it.size}")
        callback(it)
    }
}
