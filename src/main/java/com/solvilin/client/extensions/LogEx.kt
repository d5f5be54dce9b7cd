/*
 * Forwards debug and error messages to android.util.Log under the caller's tag, turning a null
 * message into text first.
 */
package com.solvilin.client.extensions

import android.util.Log

/**
 * Thin wrapper over android.util.Log. Messages may be null: they are logged as the text "null",
 * because Log itself throws on a null message.
 */
object LogEx {

    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    fun e(tag: String, msg: String?, tr: Throwable? = null) {
        Log.e(tag, msg.toString(), tr)
    }
}
