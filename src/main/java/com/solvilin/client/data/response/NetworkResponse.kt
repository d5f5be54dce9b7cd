package com.solvilin.client.data.response

/**
 * Envelope of every backend answer with one object in data. success decides the branch; on false
 * errorCode (4000 a logic error, 4001 no data) and message tell what went wrong.
 */
data class NetworkResponse<T>(
    val success: Boolean = false,
    val data: T? = null,
    val errorCode: Int? = null,
    val message: String? = null
)
