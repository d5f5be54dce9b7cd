// Stands in for the app's REST backend: the client's attendance stats that the milestones screen
// reads. Test class path only.
package com.solvilin.client.stubs

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * Data used: "attendance" {clientID, sessionDate (yyyy-MM-dd...), sessionTemplate, isWorkshop},
 * one entry per session the client attended. Stats count the asked year only.
 */
internal fun BackendStub.statsRoutes() {
    route("GET", "v2/client/stats?") { call ->
        val clientID = call.param("clientID")
        val year = call.param("year").toIntOrNull()
        if (clientID.isEmpty() || year == null) return@route fail(4000, "clientID and year are required")
        val visits = list("attendance").objects()
            .filter { it.str("clientID") == clientID && it.str("sessionDate").startsWith("$year-") }
        if (visits.isEmpty()) return@route fail(4001, "No sessions attended in $year")
        // Retrofit sends the flags as "true" or "false"; a list not asked for comes back empty.
        val yearlyStats = if (call.param("isYearlyStats") != "true") emptyList() else Month.values().map { month ->
            val monthNumber = "%02d".format(month.value)
            mapOf(
                "monthLabel" to month.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "year" to "$year",
                "totalSessions" to visits.count { it.str("sessionDate").substring(5, 7) == monthNumber }
            )
        }
        val sessionTemplateStats = if (call.param("isSessionTemplateStats") != "true") emptyList() else
            visits.groupBy { it.str("sessionTemplate") to (it.get("isWorkshop")?.asBoolean == true) }
                .map { (template, attended) ->
                    // totalStatsCount stays 0: the app then sums statsCount over the templates
                    // that match a milestone.
                    mapOf(
                        "sessionTemplate" to template.first, "isWorkshop" to template.second,
                        "statsCount" to attended.size, "totalStatsCount" to 0
                    )
                }
        ok(mapOf("yearlyStats" to yearlyStats, "sessionTemplateStats" to sessionTemplateStats))
    }
}
