package com.solvilin.client.data.network

/**
 * Body of POST /v2/admin/resetPassword in both its forms: a reset (otp, newPassword) and a change
 * of the known password (oldPass, password). Gson leaves out the fields that stay null, so the
 * backend can tell the forms apart.
 */
data class CreateNewPasswordRequest(
    val otp: String? = null,
    val clientID: String? = null,
    val confirmPassword: String? = null,
    val newPassword: String? = null,
    val oldPass: String? = null,
    val password: String? = null
)
