/*
 * Keeps the application context in a process-wide static field: onCreate stores it once the
 * framework creates the application, and the property or getContext() return null until then.
 */
package com.solvilin.client

import android.app.Application
import android.content.Context

/**
 * The application class named in the manifest. It keeps the application context in a static
 * field, so that helpers, adapters and view models without a context of their own can reach
 * resources, preferences and the content resolver.
 */
class OFSApplication : Application() {

    companion object {
        /**
         * Null until the application has started. Tests set it back to null after each run,
         * because it outlives the application instance it came from.
         */
        // The getter is renamed on the JVM so that it does not clash with getContext() below.
        @get:JvmName("context")
        var context: Context? = null

        /** The same context, for callers that read it as a function. */
        fun getContext(): Context? = context
    }

    override fun onCreate() {
        // The framework's own setup runs first, so the context is published only after it.
        super.onCreate()
        // Stored once per process; a later onCreate would overwrite it.
        context = applicationContext
    }
}
