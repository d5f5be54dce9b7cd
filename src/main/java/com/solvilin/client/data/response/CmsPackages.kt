package com.solvilin.client.data.response

/**
 * A package with the CMS category its holders may see (kept in the "cmsPackages" preference as a
 * JSON list).
 */
data class CmsPackages(
    val packageName: String = "",
    val packageCategory: String = ""
)
