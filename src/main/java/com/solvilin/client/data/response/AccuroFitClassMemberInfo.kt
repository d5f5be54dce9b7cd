package com.solvilin.client.data.response

/**
 * A member's part in an AccuroFit workout; workoutStartTime is in epoch milliseconds.
 */
data class AccuroFitClassMemberInfo(
    val workoutStartTime: Long = 0L
)
