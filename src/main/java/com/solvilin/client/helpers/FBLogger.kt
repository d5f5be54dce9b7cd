/*
 * Sends Facebook app-event analytics for purchases, content views and friend referrals, each
 * started from an Activity. Every method first reads the app id and login protocol scheme string
 * resources and logs nothing unless both are non-empty. It then builds a new AppEventsLogger and a
 * Bundle of parameters for that one event. The purchase path also reads the currency code saved in
 * the default preferences under PrefConstants.CURRENCY_CODE, so that value must be stored before a
 * purchase is logged.
 */
package com.solvilin.client.helpers

import android.app.Activity
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.solvilin.client.R
import java.math.BigDecimal
import java.util.Currency

object FBLogger {
    fun purchased(
        activity: Activity,
        amount: BigDecimal,
        title: String,
        type: String
    ) {
        val fbApp = activity.resources.getString(R.string.facebook_app_id)
        val fbProtocol = activity.resources.getString(R.string.fb_login_protocol_scheme)

        // These SDK settings are process-wide and stay on after this call, so they affect later
        // SDK use in the process, not just this purchase.
        FacebookSdk.setIsDebugEnabled(true)
        // register more logging behaviours (i.e. events only)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // An empty resource string on either side turns all logging here into a no-op, with no
        // error raised.
        if (fbApp.isNotEmpty() && fbProtocol.isNotEmpty()) {
            val logger = AppEventsLogger.newLogger(activity)
            val prefs = PreferenceHelper.defaultPrefs(activity)
            val currencyCode = prefs.getString(PrefConstants.CURRENCY_CODE, null)
            try {
                // a missing or unknown currency code throws and skips the purchase event
                val currency = Currency.getInstance(currencyCode)
                val params = Bundle()
                // The raw code string is sent as well as being parsed into the Currency passed
                // below, e.g. "USD" appears in both.
                params.putString("fb_currency", currencyCode)
                params.putString("fb_content_type", type)
                params.putString("fb_content", title)
                logger.logPurchase(amount, currency, params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun viewContent(activity: Activity, contentTitle: String) {
        val fbApp = activity.resources.getString(R.string.facebook_app_id)
        val fbProtocol = activity.resources.getString(R.string.fb_login_protocol_scheme)
        if (fbApp.isNotEmpty() && fbProtocol.isNotEmpty()) {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, contentTitle)
            // Only standard SDK constants are used here, so the event and its content parameter
            // keep their predefined names.
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
        }
    }

    fun referFriend(activity: Activity, email: String, site: String) {
        val fbApp = activity.resources.getString(R.string.facebook_app_id)
        val fbProtocol = activity.resources.getString(R.string.fb_login_protocol_scheme)
        if (fbApp.isNotEmpty() && fbProtocol.isNotEmpty()) {
            val logger = AppEventsLogger.newLogger(activity)
            val params = Bundle()
            // Only the site is sent, and "ReferFriend" is a custom event name rather than one from
            // AppEventsConstants.
            params.putString("site", site)
            logger.logEvent("ReferFriend", params)
        }
    }
}
