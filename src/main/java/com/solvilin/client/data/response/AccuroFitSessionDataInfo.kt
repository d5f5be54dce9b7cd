package com.solvilin.client.data.response

/**
 * A workout recorded by the AccuroFit (EtfPod) service; className may be absent. The start time
 * is the first class member's.
 */
data class AccuroFitSessionDataInfo(
    val className: String? = null,
    val totalCalories: Double = 0.0,
    val avgHeartRate: Int = 0,
    val classMembers: ArrayList<AccuroFitClassMemberInfo> = ArrayList()
)
