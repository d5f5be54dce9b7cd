package com.solvilin.client.data.response

/**
 * The app's settings (GET v2/admin/settings).
 */
data class SettingsInfo(
    val signupAllowed: Boolean = false
)
