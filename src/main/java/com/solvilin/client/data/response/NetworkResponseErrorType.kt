/*
 * Ordinals are what NetworkResponseErrorInfo stores, so the constant order matters.
 */
package com.solvilin.client.data.response

/**
 * Kinds of NetworkResponseErrorInfo, stored there by ordinal.
 */
enum class NetworkResponseErrorType {
    NoConnection,
    LogicalError,
    NoData,
    LogOut
}
