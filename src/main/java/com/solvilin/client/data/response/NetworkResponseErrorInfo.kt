package com.solvilin.client.data.response

/**
 * Error handed to the screens by the view models. errorType is an ordinal of
 * NetworkResponseErrorType; apiType is the ApiType ordinal of the call that failed, or null when
 * the view model has only one call to tell apart.
 */
data class NetworkResponseErrorInfo(
    val errorType: Int = NetworkResponseErrorType.LogicalError.ordinal,
    val errorDescription: String = "",
    val apiType: Int? = null
)
