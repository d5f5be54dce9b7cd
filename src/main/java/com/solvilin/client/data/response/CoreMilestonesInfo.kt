package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A milestone: monthly (month and year set; achieved when a month of the year's stats reaches
 * totalAttended sessions) or a course one (sessionName, achieved when that session template's
 * stats reach totalAttended). achieved, isMonthly and seeMoreSelected are also set on the device.
 * Serializable: the list travels in an Intent.
 */
data class CoreMilestonesInfo(
    val title: String = "",
    var isMonthly: Boolean = false,
    var achieved: Boolean = false,
    var seeMoreSelected: Boolean = false,
    val year: Int = 0,
    val month: String? = null,
    val sessionName: String = "",
    val sessionDisplayName: String = "",
    val isWorkshop: Boolean = false,
    val totalAttended: String = "0",
    val sortOrder: Int = 0
) : Serializable
