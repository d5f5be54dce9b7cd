package com.solvilin.client.data.response

/**
 * The sites offered at sign-up: siteList as the backend sent them, siteListRows in the order the
 * site picker lists them.
 */
data class SitesListResponse(
    val siteList: ArrayList<Sites> = ArrayList(),
    val siteListRows: ArrayList<Sites> = ArrayList()
)
