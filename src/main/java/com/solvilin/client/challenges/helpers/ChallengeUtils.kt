/*
 * Turns a challenge event into one key=value debug line under a fixed tag.
 */
package com.solvilin.client.challenges.helpers

import com.solvilin.client.extensions.LogEx

/**
 * Analytics of the challenges. No analytics service is linked into this build, so each event goes
 * to the log.
 */
object ChallengeUtils {
    private const val TAG = "ChallengeUtils"

    /**
     * Values are logged as given, with no escaping.
     */
    fun logChallenge(action: String, screen: String, packageName: String, extra: String) {
        LogEx.d(TAG, "action=$action screen=$screen package=$packageName extra=$extra")
    }
}
