package com.solvilin.client.data.response

/**
 * Answer of POST /v2/auth/logout.
 */
data class LogOutDataInfo(
    val message: String? = null
)
