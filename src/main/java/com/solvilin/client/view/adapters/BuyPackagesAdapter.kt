/*
 * Supplies one header-and-items section of a sectioned RecyclerView, listing purchasable packages
 * under the caption passed as section. Each row is filled according to whether the package type
 * matches the session-package or the membership value. Tapping a row opens
 * BuyPackageDetailActivity with the package ID, the challenge info and a site ID. The site ID
 * comes from the challenge when screenType is "fromChallenges" and the challenge has one;
 * otherwise it is read from the default preferences under RECENT_SITE_ID.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.util.ArrayList

/**
 * screenType and challengeInfo are only read by the click handler; with a null challengeInfo no
 * challenge is logged and an empty challenge ID is sent.
 */
class BuyPackagesAdapter(private val mContext: Activity,
                         internal val section: String,
                         private var buyPackagesList: ArrayList<BuyPackagesInfo>,
                         private var screenType: String,
                         private var challengeInfo: BuyChallengesInfo?) : Section(
        SectionParameters.builder()
                .itemResourceId(R.layout.buypackages_list_child)
                .headerResourceId(R.layout.buypackages_section)
                .build()) {

    /**
     * The Section base class uses this count to size its item block, so the positions passed to
     * onBindItemViewHolder are always valid indexes into buyPackagesList.
     */
    override fun getContentItemsTotal(): Int {
        return buyPackagesList.size
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws NullPointerException when the holder is built if the header layout lacks
         * either ID.
         */
        val sectionTextView = view.findViewById<TextView>(R.id.sectionTextView)!!
        val sectionLayout = view.findViewById<RelativeLayout>(R.id.sectionLayout)!!
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buyPackageMainLayout = itemView.findViewById<RelativeLayout>(R.id.buyPackageMainLayout)!!
        val packageName = itemView.findViewById<TextView>(R.id.packageName)!!
        val packageEarliestCancel = itemView.findViewById<TextView>(R.id.packageEarliestCancel)!!
        val packageAmount = itemView.findViewById<TextView>(R.id.packageAmount)!!
        val packageBillingCycle = itemView.findViewById<TextView>(R.id.packageBillingCycle)!!
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val buyPackagesInfo = buyPackagesList[position]
        // Color.parseColor throws IllegalArgumentException if secondaryColor is not a parseable
        // color string, so every bind would fail.
        itemHolder.packageAmount.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        when {
            buyPackagesInfo.type == PackageType.SessionPackage.value -> {
                itemHolder.packageName.text = buyPackagesInfo.name
                // An empty expiration period also clears the text, so a recycled row cannot keep
                // the previous package's period; INVISIBLE keeps the line's space.
                if (buyPackagesInfo.expirationPeriod.isEmpty()) {
                    itemHolder.packageEarliestCancel.text = ""
                    itemHolder.packageEarliestCancel.visibility = View.INVISIBLE
                } else {
                    itemHolder.packageEarliestCancel.visibility = View.VISIBLE
                    itemHolder.packageEarliestCancel.text = buyPackagesInfo.expirationPeriod
                }
                // Session packages never show a billing cycle; INVISIBLE rather than GONE keeps
                // its layout space.
                itemHolder.packageBillingCycle.visibility =View.INVISIBLE
                itemHolder.packageAmount.text = buyPackagesInfo.amount.getPriceText()
            }

            buyPackagesInfo.type == PackageType.Membership.value -> {
                itemHolder.packageName.text = buyPackagesInfo.name
                if (buyPackagesInfo.earliestCancel.isEmpty()) {
                    itemHolder.packageEarliestCancel.visibility = View.INVISIBLE
                } else {
                    itemHolder.packageEarliestCancel.visibility = View.VISIBLE
                    itemHolder.packageEarliestCancel.text = buyPackagesInfo.earliestCancel
                }

                // The removeBilling resource removes the cycle with GONE. Otherwise the text is
                // labelEvery, a space, then billingCycle: if labelEvery were "Every" and the cycle
                // "Month", the row shows "Every Month".
                if (mContext.resources.getBoolean(R.bool.removeBilling)) {
                    itemHolder.packageBillingCycle.visibility = View.GONE
                } else {
                    itemHolder.packageBillingCycle.visibility = View.VISIBLE
                    itemHolder.packageBillingCycle.text = "${mContext.resources.getString(R.string.labelEvery)} ${buyPackagesInfo.billingCycle}"
                }

                itemHolder.packageAmount.text = buyPackagesInfo.amount.getPriceText()
            }
        }

        // The handler captures buyPackagesInfo from this bind, so each rebind installs a listener
        // for the holder's current package.
        itemHolder.buyPackageMainLayout.setOnSingleClickListener {
            val sharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val intent = Intent(mContext, BuyPackageDetailActivity::class.java)
            intent.putExtra(IntentsConstants.PACKAGE_ID, buyPackagesInfo.packageID)
            intent.putExtra(IntentsConstants.CHALLENGE_INFO, challengeInfo)
            // If challengeInfo or entryID is null, the safe-call chain yields null, which is not
            // equal to true, so only a challenge with a non-empty entry ID is logged.
            if(challengeInfo?.entryID?.isNotEmpty() == true) {
                ChallengeUtils.logChallenge(Actions.PackageClick.value,
                        AppScreen.BuyPackage.value, buyPackagesInfo.name, "")
            }
            // With "fromChallenges" and a null or empty siteId, the else branch falls back to
            // RECENT_SITE_ID; an unset preference returns the null default, and "" is sent.
            // SCREEN_TYPE is added only on this path.
            if (screenType == "fromChallenges") {
                val challengeSiteID = challengeInfo?.siteId ?: ""
                if (challengeSiteID.isNotEmpty()) {
                    intent.putExtra(IntentsConstants.SITE_ID, challengeSiteID)
                    intent.putExtra(IntentsConstants.SCREEN_TYPE, screenType)
                    intent.putExtra(IntentsConstants.CHALLENGE_ID, challengeInfo?.entryID ?: "")
                } else {
                    val recentSiteID = sharedPreferences.getString(PrefConstants.RECENT_SITE_ID, null)
                    intent.putExtra(IntentsConstants.SITE_ID, recentSiteID ?: "")
                    intent.putExtra(IntentsConstants.SCREEN_TYPE, screenType)
                    intent.putExtra(IntentsConstants.CHALLENGE_ID, challengeInfo?.entryID ?: "")
                }
            } else {
                val recentSiteID = sharedPreferences.getString(PrefConstants.RECENT_SITE_ID, null)
                intent.putExtra(IntentsConstants.SITE_ID, recentSiteID ?: "")
                intent.putExtra(IntentsConstants.CHALLENGE_ID, challengeInfo?.entryID ?: "")
            }
            // overridePendingTransition must follow startActivity directly to apply the custom
            // animations to this transition.
            mContext.startActivity(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        // Casting to a nullable type lets a null holder through, and the safe calls below then do
        // nothing.
        val headerHolder: HeaderViewHolder? = holder as HeaderViewHolder?
        headerHolder?.sectionLayout?.setRectangleContainedDrawable(Color.parseColor(ColorHelper.primaryColor), 8f)
        headerHolder?.sectionTextView?.text = section
    }

    companion object {
        const val TAG = "BuyPackagesAdapter"
    }
}
