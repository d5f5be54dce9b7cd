/*
 * Lists challenge statuses with their backend strings; reordering the constants shifts their
 * ordinals, and so the adapter's view types.
 */
package com.solvilin.client.challenges.data.network

/**
 * A challenge's status as MyChallengeInfo.challenge_status carries it. The ordinal is the view type
 * of a section of challenges in MyChallengesAdapter.
 */
enum class ChStatus(val value: String) {
    Active("active"),
    Pending("pending"),
    Attended("attended")
}
