/*
 * A singleton handler, holding no state, for failed calendar event inserts, logged under the
 * MyBookingsFragment tag.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.extensions.LogEx

object CalEventSaveErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Insert failures are only logged. The error is not rethrown.
        LogEx.e("MyBookingsFragment", "Unable to insert events", it)
    }
}
