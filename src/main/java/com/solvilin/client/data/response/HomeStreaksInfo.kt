/*
 * Groups a streak total, the current week and a milestone list, which defaults to empty, into one
 * serializable value.
 */
package com.solvilin.client.data.response

import java.io.Serializable

data class HomeStreaksInfo(
    val totalStreaks: Int = 0,
    val currentWeek: Int = 0,
    val streaksListInfo: ArrayList<MilestonesInfo> = ArrayList()
) : Serializable
