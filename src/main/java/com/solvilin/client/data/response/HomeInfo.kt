/*
 * Bundles payment, booking, package, approval and streak data with three activity counts into one
 * mutable, Java-serializable value, and data-class equality and copy cover every constructor
 * property.
 */
package com.solvilin.client.data.response

import java.io.Serializable

/**
 * List and object properties have no default, so every constructor call must pass them, null
 * included, and Java serialization fails unless each non-null nested value is also Serializable.
 */
data class HomeInfo(
    var barcode: String = "",
    var joinDate: String = "",
    var failedPayments: ArrayList<FailedPayment>?,
    var outstandingPayments: ArrayList<OutstandingPayment>?,
    var sessionInvite: ArrayList<SessionInvite>?,
    var pendingAgreement: ArrayList<PendingAgreement>?,
    var sessions: String? = "",
    var nextBooking: ArrayList<NextBooking>?,
    var sessionFeedBackPending: Boolean = false,
    var statsLifetime: Int = 0,
    var statsLast30: Int = 0,
    var statsWeekly: Int = 0,
    var activePackages: ArrayList<ActivePackages>?,
    var cmsActivePackages: ArrayList<ActivePackages>?,
    var pendingPolicies: ArrayList<SessionDetailPolicy>?,
    var packages: String? = "",
    var introOffer: ArrayList<IntroOffer>?,
    var mosoStatus: String? = "",
    var statsMoso: Int? = 0,
    var integrations: Integrations?,
    var disabledSitePackages: ArrayList<ActivePackages>?,
    var pendingApprovals: ArrayList<PendingApprovals>?,
    var streaks: Streaks?
) : Serializable
