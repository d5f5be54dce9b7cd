/*
 * Lists failure kinds by ordinal, as NetworkErrorInfo stores them, so reordering the constants
 * changes what stored values mean.
 */
package com.solvilin.client.data.response

/**
 * Kinds of NetworkErrorInfo and NetworkContentErrorInfo, stored there by ordinal. The screens
 * switch over every constant, so adding one means adding a branch to each of them.
 */
enum class NetworkErrorType {
    NoInternetMessage,
    NoInternetLayout,
    NoDataMessage,
    NoDataLayout,
    ServerError,
    NoResponse,
    LogicError
}
