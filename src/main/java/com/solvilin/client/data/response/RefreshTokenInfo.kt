package com.solvilin.client.data.response

/**
 * Answer of POST /v2/auth/refreshToken.
 */
data class RefreshTokenInfo(
    val accessToken: String? = null
)
