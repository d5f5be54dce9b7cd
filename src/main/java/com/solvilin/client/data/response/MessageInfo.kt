package com.solvilin.client.data.response

/**
 * Answer of the calls that only report a message, e.g. POST /v2/admin/resetPassword.
 */
data class MessageInfo(
    val message: String? = null
)
