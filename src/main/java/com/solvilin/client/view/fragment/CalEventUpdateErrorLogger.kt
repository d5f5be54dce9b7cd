/*
 * A singleton handler, holding no state, for failed calendar event updates, logged under the
 * MyBookingsFragment tag.
 */
package com.solvilin.client.view.fragment

import com.solvilin.client.extensions.LogEx

object CalEventUpdateErrorLogger: (Throwable)->Unit {
    override fun invoke(it: Throwable) {
        // Logs update failures. Nothing is rethrown, so the caller carries on.
        LogEx.e("MyBookingsFragment", "Unable to update events", it)
    }
}
