/*
 * Lets a countdown hand the challenge it timed back to whatever holds the list.
 */
package com.solvilin.client.challenges.view.callbacks

import com.solvilin.client.challenges.data.network.MyChallengeInfo

/** Told when a pending challenge's countdown to its start has run out. */
interface TimerUpdateListener {
    fun updateChallenges(myChallengeInfo: MyChallengeInfo)
}
