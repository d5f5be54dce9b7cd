/*
 * Wraps the app's SharedPreferences file in operator functions so values can be written and read
 * with index syntax. Every write goes through the set extension, which picks the typed put from
 * the value's runtime class, removes the key for null, and commits with apply. The object-member
 * set forwards to that extension, so Java callers and explicit calls follow the same rules. Reads
 * check contains first, then pick the typed getter from the reified type argument.
 */
package com.solvilin.client.helpers

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store (keys in PrefConstants) with typed, indexed access:
 * `prefs["key"] = value`, `prefs.get<String>("key")`, `prefs["key", false]`, and the Java-style
 * `PreferenceHelper[prefs, "key"] = value`. Storing null removes the key.
 */
object PreferenceHelper {

    /** The default shared preferences of the app (the file PreferenceManager would use). */
    fun defaultPrefs(context: Context?): SharedPreferences {
        // Callers pass OFSApplication.context, which is only null before the application starts.
        val ctx = checkNotNull(context) { "No context to open the preference store" }
        return ctx.getSharedPreferences("${ctx.packageName}_preferences", Context.MODE_PRIVATE)
    }

    /**
     * A Double, a Set<String> or any other type falls to the else branch and throws, and nothing
     * is written because apply is never reached.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Cannot store a ${value.javaClass.name} in preferences")
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set already sees the new value.
        editor.apply()
    }

    // Renamed on the JVM: as a member of this object it has the same signature as the extension.
    @JvmName("setInto")
    operator fun set(prefs: SharedPreferences, key: String, value: Any?) {
        prefs[key] = value
    }

    /** The stored value as [T], or [defaultValue] when the key is absent. */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        // Because contains is checked first, an absent key always yields defaultValue and never
        // reads as 0, false or null from the typed getter.
        if (!contains(key)) {
            return defaultValue
        }
        return when (T::class) {
            // A key stored under a different type than T makes the typed getter throw
            // ClassCastException. For example, a key written as a String and read as get<Int>
            // throws.
            String::class -> getString(key, null) as T?
            Int::class -> getInt(key, 0) as T?
            Boolean::class -> getBoolean(key, false) as T?
            Long::class -> getLong(key, 0L) as T?
            Float::class -> getFloat(key, 0f) as T?
            else -> throw IllegalArgumentException("Cannot read a ${T::class.java.name} from preferences")
        }
    }
}
