package com.solvilin.client.data.response

/**
 * Body of an HTTP error answer. errorCode is set when the backend sends its envelope as the error
 * body (401 for a session that is no longer valid).
 */
data class ErrorInfo(
    val message: String = "",
    val errorCode: Int? = null
)
