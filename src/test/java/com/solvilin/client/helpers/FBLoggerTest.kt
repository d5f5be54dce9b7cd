/*
 * Drives FBLogger's purchase, content-view and refer-friend calls against a Facebook SDK set up by
 * hand, then reads back the events the SDK logs as it builds them. The log shadow is cleared after
 * setup, so only events from the test body are parsed. createdEvents turns each logged JSON body
 * into a map keyed by event name. The second test checks that a missing currency code, or a blank
 * app id, stops events from being built at all.
 */
package com.solvilin.client.helpers

import android.app.Activity
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.math.BigDecimal
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class FBLoggerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // What the manifest's meta-data and FacebookInitProvider give the SDK on a device. Its own
        // background work (settings, install ping) and uploads go to Facebook: kept off here.
        FacebookSdk.setExecutor(Executor { })
        // Events are sent only on an explicit flush, and these tests never request one.
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY)
        FacebookSdk.setApplicationId(app.getString(R.string.facebook_app_id))
        FacebookSdk.setClientToken(app.getString(R.string.facebook_client_token))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Drops the log lines written during initialisation, so createdEvents sees only the events
        // built by the test body.
        ShadowLog.clear()
    }

    @After
    fun tearDown() {
        // Resets OFSApplication's static context so it does not carry over into the next test.
        OFSApplication.context = null
    }

    /** The events the SDK built from the logger's calls, by event name. */
    private fun createdEvents(): Map<String, JSONObject> =
        ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
            .mapNotNull { Regex("Created app event '(.*)'").find(it.msg)?.groupValues?.get(1) }
            .map { JSONObject(it) }
            .associateBy { it.getString("_eventName") }

    @Test
    fun purchasedViewContentAndReferFriendReachTheLogger() {
        // purchased reads the currency from the default preferences. Without a currency no
        // purchase event is built, as the next test shows.
        PreferenceHelper.defaultPrefs(activity).edit().putString(PrefConstants.CURRENCY_CODE, "USD").commit()

        FBLogger.purchased(activity, BigDecimal("49.99"), "10 Classes", "sessionPackage")
        FBLogger.viewContent(activity, "Spring menu")
        FBLogger.referFriend(activity, "ann@example.com", "Downtown")

        val events = createdEvents()
        val purchase = events.getValue("fb_mobile_purchase")
        // The amount is carried as _valueToSum, and BigDecimal 49.99 converts exactly to the
        // double 49.99 compared here.
        assertEquals(49.99, purchase.getDouble("_valueToSum"), 0.0)
        assertEquals("USD", purchase.getString("fb_currency"))
        assertEquals("sessionPackage", purchase.getString("fb_content_type"))
        assertEquals("10 Classes", purchase.getString("fb_content"))
        assertEquals("Spring menu", events.getValue("fb_mobile_content_view").getString("fb_content"))
        val refer = events.getValue("ReferFriend")
        assertEquals("Downtown", refer.getString("site"))
        // The e-mail is not sent.
        assertTrue(!refer.has("email"))
    }

    @Test
    fun noPurchaseWithoutCurrencyAndNoEventsWithoutFacebookStrings() {
        // This test stores no currency code, so the purchase call builds nothing.
        FBLogger.purchased(activity, BigDecimal.TEN, "10 Classes", "sessionPackage")
        assertTrue(createdEvents().isEmpty())

        // A build whose Facebook app id is left blank.
        val blank = object : AppCompatActivity() {
            // Only the app id string is overridden, returning a blank value; every other resource
            // is read from the real activity.
            override fun getResources(): Resources = object : Resources(
                activity.resources.assets, activity.resources.displayMetrics, activity.resources.configuration
            ) {
                override fun getString(id: Int): String =
                    if (id == R.string.facebook_app_id) "" else activity.resources.getString(id)
            }
        }
        FBLogger.viewContent(blank, "Spring menu")
        FBLogger.referFriend(blank, "ann@example.com", "Downtown")
        // Neither call builds an event when FBLogger finds the app id blank.
        assertTrue(createdEvents().isEmpty())
    }
}
