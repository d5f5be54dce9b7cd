package com.solvilin.client.data.response

/**
 * A site's sign-up properties and policies (GET v2/site/properties with primaryInfoDisplay).
 */
data class SignUpPrimaryInfo(
    val primaryInfo: ArrayList<PropertiesValue>? = null,
    val policies: ArrayList<PoliciesInfo>? = null
)
