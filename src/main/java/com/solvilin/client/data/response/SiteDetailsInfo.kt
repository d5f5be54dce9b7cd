package com.solvilin.client.data.response

/**
 * A site's details (GET v2/site/detail), kept as JSON in the "siteDetailsResponse" preference. The
 * explore flags tell which kinds of sessions the Explore tab offers.
 */
data class SiteDetailsInfo(
    val exploreClasses: Boolean = false,
    val exploreWorkshop: Boolean = false,
    val explorePrivates: Boolean = false
)
