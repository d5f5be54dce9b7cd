package com.solvilin.client.data.response

/**
 * A session with its details (GET v2/site/sessionsDetails). cancellationStatus is "lateCancel"
 * when cancelling now counts as a late cancel.
 */
data class SessionDetailInfo(
    val sessionName: String? = null,
    val sessionDate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val timezone: String = "",
    val roomName: String = "",
    val sessionDescription: String = "",
    val cancellationStatus: String = ""
)
