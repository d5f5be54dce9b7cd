/*
 * Adds a throttled click setter for Views: an extension for Kotlin and a plain function for Java.
 * Each call installs a fresh listener with its own last-click time, so taps on different views
 * never block each other.
 */
package com.solvilin.client.view.widgets

import android.os.SystemClock
import android.view.View

/** Taps closer together than this, in ms, count as one: a double tap must not start two screens. */
private const val MIN_CLICK_INTERVAL = 1000L

/**
 * Click listener that runs [action] for the first tap and ignores any further tap within
 * MIN_CLICK_INTERVAL of the last one that ran.
 */
private class OnSingleClickListener(private val action: () -> Unit) : View.OnClickListener {
    // Starts one interval back, so the first tap runs even right after boot (or in a test clock).
    private var lastClickTime = -MIN_CLICK_INTERVAL

    override fun onClick(v: View) {
        // elapsedRealtime never goes backwards, so changing the wall clock cannot reopen or block
        // taps.
        val now = SystemClock.elapsedRealtime()
        // Example: with taps at 5000 and 5600 ms, the second is dropped. A tap at 6000 runs, since
        // the gap of 1000 is not below the interval.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return
        }
        lastClickTime = now
        action()
    }
}

fun View.setOnSingleClickListener(action: () -> Unit) {
    setOnClickListener(OnSingleClickListener(action))
}

// Renamed on the JVM: the extension above compiles to the same signature.
@JvmName("setOnSingleClickListenerOn")
fun setOnSingleClickListener(view: View, action: () -> Unit) {
    view.setOnSingleClickListener(action)
}
