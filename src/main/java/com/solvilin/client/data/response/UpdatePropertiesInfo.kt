package com.solvilin.client.data.response

/**
 * Answer of POST /v2/site/updateProperties.
 */
data class UpdatePropertiesInfo(
    val message: String? = null
)
