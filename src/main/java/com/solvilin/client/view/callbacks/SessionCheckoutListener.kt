/*
 * Each method is one outcome of the checkout sheet. After a tap the sheet calls at most one of
 * them and then closes itself, except getPolicy, which leaves it open.
 */
package com.solvilin.client.view.callbacks

import com.solvilin.client.data.response.ValidCredit

/**
 * Implemented by the booking screens; SessionBottomSheetsDialogFragment calls it with what the
 * member chose: policies to open or accept, a way to pay, or the package to pay with.
 */
interface SessionCheckoutListener {
    /** Accepts the pending policies, their ids joined by commas. */
    fun submitPolicy(policyString: String)
    fun getPolicy(policyID: String)
    fun bookWithBuddyCredits(selectedPkgSubscriptionIDString: String, buddyID: String)
    fun showBuddyList()
    fun buyPackage()
    fun payCasualRate()
    fun payWithPackageCredits(packageData: ValidCredit)
    fun joinPayLater()
    fun payMultipleBookingWithVerifyCredits(
        selectedValidCredit: ArrayList<ValidCredit>,
        clientCanBookedDates: ArrayList<String>,
        clientCanNotBookedDates: ArrayList<String>
    )
    /**
     * Receives one package subscription id; the sheet calls it for the single package the member
     * tapped.
     */
    fun payWithVerifyCredits(selectedPkgSubscriptionIDString: String)
}
