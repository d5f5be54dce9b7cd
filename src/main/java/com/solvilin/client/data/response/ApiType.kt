/*
 * Error tags compared by ordinal, so inserting a constant shifts the later ones.
 */
package com.solvilin.client.data.response

/**
 * Tags a NetworkResponseErrorInfo (by ordinal) with the call that failed, for view models that
 * make more than one.
 */
enum class ApiType {
    UpdateProperties,
    ProfileImage,
    AccountBalancePreference
}
