/*
 * A singleton error handler, holding no state, for calendar event removal. It writes the failure
 * to the error log under the MyBookingsFragment tag.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.extensions.LogEx

object CalEventRemoveErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Error handler for event removal that only logs. Nothing is retried or rethrown.
        LogEx.e("MyBookingsFragment", "Unable to events", it)
    }
}
