package com.solvilin.client.data.response

/**
 * A site's profile properties (GET v2/site/properties) by group; a group the site does not use is
 * null.
 */
data class PropertiesInfo(
    val primaryInfo: ArrayList<PropertiesValue>? = null,
    val secondaryInfo: ArrayList<PropertiesValue>? = null,
    val emergencyInfo: ArrayList<PropertiesValue>? = null,
    val additionalProperties: ArrayList<PropertiesValue>? = null,
    val communicationPreferences: ArrayList<PropertiesValue>? = null
)
