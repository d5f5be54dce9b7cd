package com.solvilin.client.data.firebase

/**
 * The site a pod code names (EtfPod flavour). Defaults let the Firebase and Gson readers build it
 * without arguments.
 */
data class PodSiteData(
    val podCode: String = "",
    val siteName: String = "",
    val regionName: String = "",
    val countryName: String = ""
)
