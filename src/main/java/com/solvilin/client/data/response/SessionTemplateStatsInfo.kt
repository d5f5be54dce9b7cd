package com.solvilin.client.data.response

/**
 * The client's attendance of one session template. totalStatsCount may be 0, and is then summed
 * on the device from the statsCount of the matching templates.
 */
data class SessionTemplateStatsInfo(
    val sessionTemplate: String = "",
    val isWorkshop: Boolean = false,
    val statsCount: Int = 0,
    var totalStatsCount: Int = 0
)
