/*
 * Checks that BuyPackagesAdapter, added as a section of a SectionedRecyclerViewAdapter, shows a
 * header row followed by one row per package. It also checks that prices carry the stored currency
 * symbol and that a tap opens the detail screen for that package, with the site taken from
 * preferences. The list is hosted through plainActivity and showList, and the static application
 * context is cleared afterwards.
 */
package com.solvilin.client.view.adapters

import android.view.View
import android.widget.TextView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyPackagesAdapterTest {

    /**
     * OFSApplication.context is shared and static, so it is reset to null after each test to keep
     * this test's activity out of the next one.
     */
    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id)

    @Test
    fun sectionShowsPackageAndMembershipAndOpensTheChosenOne() {
        val activity = plainActivity()
        // recentSiteID becomes the SITE_ID extra, and the currency symbol prefixes each amount.
        PreferenceHelper.defaultPrefs(activity).edit()
            .putString("recentSiteID", "site9").putString(PrefConstants.CURRENCY_SYMBOL, "$").commit()
        val adapter = SectionedRecyclerViewAdapter()
        adapter.addSection(
            BuyPackagesAdapter(
                activity, "Packages", arrayListOf(
                    BuyPackagesInfo("pk1", PackageType.SessionPackage.value, "10 Classes", 120.0, "Expires in 3 months"),
                    BuyPackagesInfo(
                        "pk2", PackageType.Membership.value, "Unlimited", 99.5,
                        earliestCancel = "Cancel after 6 months", billingCycle = "month"
                    )
                ), "", null
            )
        )
        val list = activity.showList(adapter)

        // Position 0 is the section header; the packages follow at 1 and 2.
        assertEquals("Packages", list.row(0).text(R.id.sectionTextView).text.toString())
        val sessionPackage = list.row(1)
        assertEquals("10 Classes", sessionPackage.text(R.id.packageName).text.toString())
        assertEquals("Expires in 3 months", sessionPackage.text(R.id.packageEarliestCancel).text.toString())
        // 120.0 is shown with two decimals after the symbol.
        assertEquals("$120.00", sessionPackage.text(R.id.packageAmount).text.toString())
        // A session package keeps its billing cycle view in the layout but hidden.
        assertEquals(View.INVISIBLE, sessionPackage.text(R.id.packageBillingCycle).visibility)
        val membership = list.row(2)
        assertEquals("Unlimited", membership.text(R.id.packageName).text.toString())
        assertEquals("Cancel after 6 months", membership.text(R.id.packageEarliestCancel).text.toString())
        // 99.5 is padded to two decimals, 99.50.
        assertEquals("$99.50", membership.text(R.id.packageAmount).text.toString())
        // A membership shows its billingCycle value, month, after the word Every.
        assertEquals("Every month", membership.text(R.id.packageBillingCycle).text.toString())

        // The tap target is the row's main layout, and the intent carries the tapped package's ID,
        // pk2.
        membership.requireViewById<View>(R.id.buyPackageMainLayout).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BuyPackageDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("pk2", intent.getStringExtra(IntentsConstants.PACKAGE_ID))
        assertEquals("site9", intent.getStringExtra(IntentsConstants.SITE_ID))
    }
}
