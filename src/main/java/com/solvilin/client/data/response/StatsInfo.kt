package com.solvilin.client.data.response

/**
 * The client's attendance stats (GET v2/client/stats): per month of the asked year, and per
 * session template.
 */
data class StatsInfo(
    val yearlyStats: ArrayList<YearlyStatsInfo> = ArrayList(),
    val sessionTemplateStats: ArrayList<SessionTemplateStatsInfo> = ArrayList()
)
