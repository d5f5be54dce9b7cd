/*
 * Routes incoming links to screens. An app link is not opened directly: its query values are
 * copied into preferences under the same names, and the task restarts at LandingActivity, which
 * reads them back. A headline link goes straight to BannerDetailActivity, carried in intent
 * extras. Both paths start the new screen with the same enter and exit animation pair.
 */
package com.solvilin.client.onesignal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.solvilin.client.R
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BannerDetailActivity
import com.solvilin.client.view.activity.LandingActivity

/**
 * Opens the screen a link points to: app links (push notifications, scanned codes) and the links
 * of content headlines.
 */
object DeepLinkManager {

    /** The query parameters an app link carries; each is kept under the same preference key. */
    private val linkKeys = listOf(
        PrefConstants.DEEP_LINK_TYPE, PrefConstants.USER_ID, PrefConstants.REFERRER_SITE_ID,
        PrefConstants.REFERRER_SITE_NAME, PrefConstants.REFERRER_SITE_COUNTRY_NAME
    )

    /**
     * Stores what the link says in preferences and opens LandingActivity, which reads them and
     * goes on to the screen of the link's deepLinkType.
     */
    fun handlePushNotificationDynamicLink(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        val pref = PreferenceHelper.defaultPrefs(activity)
        // A key the link leaves out is removed, so nothing from an earlier link is carried over.
        linkKeys.forEach { PreferenceHelper[pref, it] = uri.getQueryParameter(it) }
        val intent = Intent(activity, LandingActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, including the
        // caller, so Back from LandingActivity does not return to the screen that received the
        // link.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        // overridePendingTransition is called after startActivity so that it applies to this
        // launch.
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * A headline's link opens in the in-app web page under the headline's title.
     */
    fun handleContentfulDeepLink(activity: Activity, link: String, title: String) {
        val intent = Intent(activity, BannerDetailActivity::class.java)
        intent.putExtra(IntentsConstants.BANNER_LINK, link)
        intent.putExtra(IntentsConstants.BANNER_TITLE, title)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
