package com.solvilin.client.data.response

/**
 * What the sign-up form is built from: the site's primary properties and the policies to accept.
 */
data class SignUpDataInfo(
    val primaryInfo: ArrayList<PropertiesValue>?,
    val policies: ArrayList<PoliciesInfo>?
)
