package com.solvilin.client.data.response

/**
 * A package on sale at a site (GET v2/site/packages). type tells a session package from a
 * membership (PackageType values); expirationPeriod applies to the first, earliestCancel and
 * billingCycle to the second.
 */
data class BuyPackagesInfo(
    val packageID: String = "",
    val type: String = "",
    val name: String = "",
    val amount: Double = 0.0,
    val expirationPeriod: String = "",
    val earliestCancel: String = "",
    val billingCycle: String = ""
)
