package com.solvilin.client.data.response

/**
 * Answer of POST /v2/client/profileImage.
 */
data class UpdateProfileImageInfo(
    val message: String? = null
)
