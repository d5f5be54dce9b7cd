/*
 * Matched on value against the field type string the form receives.
 */
package com.solvilin.client.view.activity

/**
 * Field types the sign-up form treats on their own (the phone number is also kept in the
 * preferences).
 */
enum class SignUpFieldType(val value: String) {
    Phone("phone")
}
