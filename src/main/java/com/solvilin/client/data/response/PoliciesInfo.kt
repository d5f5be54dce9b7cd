package com.solvilin.client.data.response

/**
 * A policy the client must accept; policyChecked is set on the device when it is ticked.
 */
data class PoliciesInfo(
    val policyID: String = "",
    val policyName: String = "",
    var policyChecked: Boolean = false
)
