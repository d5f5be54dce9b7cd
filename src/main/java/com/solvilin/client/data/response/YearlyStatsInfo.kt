package com.solvilin.client.data.response

/**
 * The client's sessions in one month; monthLabel matches CoreMilestonesInfo.month.
 */
data class YearlyStatsInfo(
    val monthLabel: String = "",
    val year: String = "",
    val totalSessions: Int = 0
)
