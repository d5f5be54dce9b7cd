/*
 * Records screen analytics events by writing them to the debug log through LogEx.
 */
package com.solvilin.client.helpers

import android.content.Context
import com.solvilin.client.extensions.LogEx

/**
 * Analytics events (category, action, label) as the screens report them. No analytics service is
 * linked into this build, so each event goes to the log, tagged with the screen that sent it.
 */
object GTMLogger {
    private const val TAG = "GTMLogger"

    fun logEvent(context: Context, category: String, action: String, label: String) {
        // simpleName of an Application context names the application class rather than a screen.
        LogEx.d(TAG, "screen=${context.javaClass.simpleName} category=$category action=$action label=$label")
    }
}
