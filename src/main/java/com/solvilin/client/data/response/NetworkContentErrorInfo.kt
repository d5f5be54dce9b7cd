package com.solvilin.client.data.response

/**
 * NetworkErrorInfo of the content (CMS) calls, with the id of the content item the error belongs
 * to; empty when it belongs to the whole list.
 */
data class NetworkContentErrorInfo(
    val errorType: Int = NetworkErrorType.LogicError.ordinal,
    val msg: String = "",
    val contentId: String = ""
)
