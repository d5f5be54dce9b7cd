package com.solvilin.client.data.response

/**
 * Answer of a contactless check-in (POST /v2/site/contactlessClientCheckin).
 */
data class ContactLessCheckInPostInfo(
    val message: String? = null
)
