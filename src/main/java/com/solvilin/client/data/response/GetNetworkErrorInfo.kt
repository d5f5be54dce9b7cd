/*
 * Turns failed backend answers into the NetworkResponseErrorInfo the screens get, with the
 * NetworkResponseErrorType stored by ordinal. The two text overloads both go through errorInfoOf.
 * It tries to read the text as an ErrorInfo body, chooses the code and the description, and maps
 * the code to a type. The connectivity overload builds its result directly.
 */
package com.solvilin.client.data.response

import com.google.gson.Gson
import com.google.gson.JsonParseException

// errorCode of an answer to a request whose session is no longer valid
private const val UNAUTHORISED = 401

// errorCode of an answer that found nothing to return
private const val NO_DATA = 4001

/**
 * Error of a server answer with success = false (its errorCode and message), or of a failure
 * known only by its text. A text that is an ErrorInfo JSON (an HTTP error body) is read as one.
 */
fun getNetworkErrorInfo(
    errorCode: Int = 0,
    message: String? = null,
    apiType: Int? = null
): NetworkResponseErrorInfo = errorInfoOf(errorCode, message ?: "", apiType)

/**
 * Error of an HTTP error answer, from its body.
 */
fun getNetworkErrorInfo(
    errorBody: String? = null
): NetworkResponseErrorInfo = errorInfoOf(0, errorBody ?: "", null)

/**
 * Error of a call that was not made for want of a connection: false gives NoConnection.
 */
fun getNetworkErrorInfo(
    isInternetAvailable: Boolean = true,
    apiType: Int? = null
): NetworkResponseErrorInfo {
    // A true argument falls to LogicalError, and the description below is the same fixed text
    // either way.
    val errorType = when {
        isInternetAvailable -> NetworkResponseErrorType.LogicalError
        else -> NetworkResponseErrorType.NoConnection
    }
    return NetworkResponseErrorInfo(errorType.ordinal, "No Internet", apiType)
}

/**
 * Maps an unauthorised answer to LogOut, 4001 to NoData and anything else to LogicalError. A code
 * of 0 means none was given, and then the one in an ErrorInfo body counts.
 */
private fun errorInfoOf(code: Int, text: String, apiType: Int?): NetworkResponseErrorInfo {
    val body = readErrorInfo(text)
    // A given code wins over the body's. For example, code 0 with body {"errorCode":401} gives 401
    // and LogOut, while code 4001 with that body gives NoData. With neither code, 0 maps to
    // LogicalError.
    val errorCode = if (code != 0) code else body?.errorCode ?: 0
    val errorType = when (errorCode) {
        UNAUTHORISED -> NetworkResponseErrorType.LogOut
        NO_DATA -> NetworkResponseErrorType.NoData
        else -> NetworkResponseErrorType.LogicalError
    }
    // Gson leaves a JSON null in message as null, whatever the declared type
    val description = if (body == null || body.message.isNullOrEmpty()) text else body.message
    return NetworkResponseErrorInfo(errorType.ordinal, description, apiType)
}

// Null when the text is no ErrorInfo JSON object, e.g. a plain message or an exception's text
private fun readErrorInfo(text: String): ErrorInfo? =
    try {
        // Text that is not a JSON object makes Gson throw a JsonParseException subtype. An empty
        // text yields null without throwing, so both end with no body.
        Gson().fromJson(text, ErrorInfo::class.java)
    } catch (e: JsonParseException) {
        null
    }
