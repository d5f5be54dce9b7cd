package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A streak tier, reached with minStreakRange to maxStreakRange weeks in a row; equal bounds mark
 * the open-ended top tier. The colour codes are hex strings for light and dark themes.
 * Serializable: the list travels in Intents.
 */
data class MilestonesInfo(
    val title: String = "",
    val imageAchieved: String = "",
    val lightColorCode: String = "",
    val darkColorCode: String = "",
    val minStreakRange: Int = 0,
    val maxStreakRange: Int = 0
) : Serializable
