package com.solvilin.client.data.response

/**
 * Error of the view models that sort failures themselves; errorType is an ordinal of
 * NetworkErrorType and msg the text to show.
 */
data class NetworkErrorInfo(
    val errorType: Int = NetworkErrorType.LogicError.ordinal,
    val msg: String = ""
)
