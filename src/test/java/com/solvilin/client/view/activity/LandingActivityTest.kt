/*
 * Tests the landing screen against a seeded backend that serves settings, one site, and CMS
 * walkthrough entries with a single image asset. Most tests launch LandingActivity, wait until the
 * walkthrough pager and the log-in button are shown, and then tap a button or inspect the binding
 * and the next started activity. Deep links are set up by writing deepLinkType and related keys to
 * preferences before launch, and the screen forwards on them during setup. The CMS endpoint
 * setting is pointed at the REST base URL before each test and cleared afterwards.
 */
package com.solvilin.client.view.activity

import android.Manifest
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonParser
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.data.network.ContentfulEndpoint
import com.solvilin.client.data.network.RestApiService
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.WalkThroughAdapter
import com.solvilin.client.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The landing screen: walkthrough, settings, log in, sign up, deep links and errors. */
@RunWith(RobolectricTestRunner::class)
class LandingActivityTest {

    /**
     * The walkthrough entries are listed as w2, w3, w1, so page order must come from the order
     * field rather than list order. The article entry has another content type and must not become
     * a page. Only w2 links an image asset.
     */
    @get:Rule
    val backend = BackendRule(
        """{
        "settings": {"signupAllowed": true},
        "sites": [{"siteID": "s1", "siteName": "Northside", "siteCountry": "United States"}],
        "cmsSpaces": [{"spaceID": "space1", "name": "News", "accessToken": "token1", "environments": ["master"]}],
        "cmsContentTypes": [
          {"spaceID": "space1", "id": "walkthrough", "name": "Walkthrough", "displayField": "title", "fields": [
            {"id": "order", "type": "Integer"}, {"id": "title", "type": "Symbol"}, {"id": "subTitle", "type": "Symbol"},
            {"id": "image", "type": "Link", "linkType": "Asset"}, {"id": "media", "type": "Link", "linkType": "Asset"}]},
          {"spaceID": "space1", "id": "article", "name": "Article", "displayField": "title", "fields": [
            {"id": "title", "type": "Symbol"}]}],
        "cmsEntries": [
          {"spaceID": "space1", "id": "w2", "contentType": "walkthrough", "fields": {"order": 2, "title": "Book", "subTitle": "b",
            "image": {"asset": "i2"}}},
          {"spaceID": "space1", "id": "w3", "contentType": "walkthrough", "fields": {"order": 3, "title": "Track", "subTitle": "c"}},
          {"spaceID": "space1", "id": "w1", "contentType": "walkthrough", "fields": {"order": 1, "title": "Welcome", "subTitle": "a"}},
          {"spaceID": "space1", "id": "a1", "contentType": "article", "fields": {"title": "Not a page"}}],
        "cmsAssets": [{"spaceID": "space1", "id": "i2", "title": "Book", "file": "stubs/server/sample/walkthrough2.png",
          "contentType": "image/png"}]
        }"""
    )

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read reflects what the screen has written so far.
     */
    private val prefs get() = PreferenceHelper.defaultPrefs(app)

    @Before
    fun setUp() {
        // System properties are process-wide, which is why clearSetting removes this one after
        // each test.
        System.setProperty(ContentfulEndpoint.SETTING, System.getProperty(RestApiService.BASE_URL_SETTING))
        // Granted, so the screen's permission request starts no activity before the ones tested.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun clearSetting() {
        System.clearProperty(ContentfulEndpoint.SETTING)
    }

    /**
     * No wait here: callers that need loaded content use launchWithWalkthrough, and deep-link
     * tests read the started activity straight after setup.
     */
    private fun launch(): LandingActivity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()

    /** Opens the screen and waits until the walkthrough and the buttons are shown. */
    private fun launchWithWalkthrough(): LandingActivity = launch().also { activity ->
        waitFor { activity.binding.viewPagerLayout.visibility == View.VISIBLE && activity.binding.btnLogin.isShown }
    }

    /**
     * add on the data object replaces the whole sites list with the parsed JSON.
     */
    private fun seedSites(json: String) = backend.stub.data.add("sites", JsonParser.parseString(json))

    @Test
    fun launchShowsWalkthroughPagesInOrderAndButtons() {
        val binding = launchWithWalkthrough().binding
        val adapter = binding.viewPager.adapter as WalkThroughAdapter
        // Each page is read by creating a holder on a throwaway FrameLayout parent and binding it,
        // so every page's title is checked without laying out the pager.
        val titles = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(FrameLayout(app), 0)
            adapter.bindViewHolder(holder, position)
            holder.binding.titleTextView.text.toString()
        }
        // Sorted by order, giving w1, w2, w3; the article entry is left out.
        assertEquals(listOf("Welcome", "Book", "Track"), titles)
        // One tab per walkthrough page.
        assertEquals(3, binding.intoTabLayout.tabCount)
        // The background image stays hidden while the walkthrough is shown.
        assertEquals(View.INVISIBLE, binding.landingBgImageView.visibility)
        assertEquals(View.VISIBLE, binding.btnLogin.visibility)
        assertEquals(View.VISIBLE, binding.btnSignUp.visibility)
    }

    @Test
    fun closingTheScreenStopsItsPagerTimerAndLeavesTheAppLifecycle() {
        val appLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = appLifecycle.observerCount
        // java.util.Timer names its thread "Timer-" followed by a number, so this counts live
        // timer threads.
        fun timers() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") && it.isAlive }
        val timers = timers()
        val controller = Robolectric.buildActivity(LandingActivity::class.java).setup()
        waitFor { controller.get().binding.viewPagerLayout.visibility == View.VISIBLE }
        // Showing the screen adds exactly one observer to the process lifecycle, and destroying it
        // must remove that observer.
        assertEquals(observers + 1, appLifecycle.observerCount)
        controller.pause().stop().destroy()
        assertEquals(observers, appLifecycle.observerCount)
        // The timer thread ends asynchronously, so the count is waited for rather than asserted at
        // once.
        waitFor { timers() == timers }
    }

    @Test
    fun signUpStaysHiddenWhenSettingsForbidIt() {
        // signupAllowed is changed before launch, so the screen reads false from its first
        // settings load.
        backend.stub.data.getAsJsonObject("settings").addProperty("signupAllowed", false)
        val binding = launchWithWalkthrough().binding
        assertEquals(View.VISIBLE, binding.btnLogin.visibility)
        assertEquals(View.GONE, binding.btnSignUp.visibility)
    }

    @Test
    fun logInTapOpensLogin() {
        val activity = launchWithWalkthrough()
        activity.binding.btnLogin.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun signUpWithOneSiteStoresItAndOpensSignUp() {
        val activity = launchWithWalkthrough()
        activity.binding.btnSignUp.performClick()
        // The sign-up screen opens only after the sites are fetched, so its start is waited for.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, intent.component?.className)
        assertEquals("United States", intent.getStringExtra("selectedSiteCountry"))
        // With exactly one site, its ID, the count 1 and its name are stored before sign-up opens.
        assertEquals("s1", prefs.getString("recentSiteID", null))
        assertEquals(1, prefs.getInt("siteCount", 0))
        assertEquals("Northside", prefs.getString("siteName", null))
    }

    @Test
    fun signUpWithSeveralSitesOpensThePickerByCountry() {
        seedSites("""[{"siteID": "s1", "siteName": "Northside", "siteCountry": "United States"},
            {"siteID": "s2", "siteName": "Harbour", "siteCountry": "Canada"}]""")
        val activity = launchWithWalkthrough()
        activity.binding.btnSignUp.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SitesActivity::class.java.name, intent.component?.className)
        assertEquals(2, intent.getIntExtra("siteListCount", 0))
        val rows = JsonParser.parseString(intent.getStringExtra("siteList")).asJsonArray
        // s2 (Canada) comes before s1 (United States), which shows the list is ordered by country.
        assertEquals(listOf("s2", "s1"), rows.map { it.asJsonObject["siteID"].asString })
        // No recent site is stored while the user still has to choose one.
        assertNull(prefs.getString("recentSiteID", null))
    }

    @Test
    fun signUpWithNoSitesToasts() {
        seedSites("[]")
        val activity = launchWithWalkthrough()
        activity.binding.btnSignUp.performClick()
        // The literal "No Sites Found" toast shows, and no activity is started.
        waitFor { ShadowToast.getTextOfLatestToast() == "No Sites Found" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun loginDeepLinkOpensLoginWithUser() {
        prefs.edit().putString("deepLinkType", "login").putString("userID", "u7").commit()
        // The login deep link is forwarded during setup, and the stored userID is passed on as an
        // extra.
        val intent = shadowOf(launch()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        assertEquals("u7", intent.getStringExtra("userID"))
    }

    @Test
    fun referralDeepLinkStoresReferrerSiteAndOpensSignUp() {
        prefs.edit().putString("deepLinkType", "referral").putString("referrerSiteId", "s9")
            .putString("referrerSiteName", "Harbour").putString("referrerSiteCountryName", "Canada").commit()
        val intent = shadowOf(launch()).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, intent.component?.className)
        // selectedSiteCountry comes from referrerSiteCountryName, and the referrer site is stored
        // as the recent site.
        assertEquals("Canada", intent.getStringExtra("selectedSiteCountry"))
        assertEquals("s9", prefs.getString("recentSiteID", null))
        assertEquals("Harbour", prefs.getString("siteName", null))
    }

    @Test
    fun offlineToastsAndShowsTheLandingImage() {
        // With no active network, the toast shows and the static background and logo replace the
        // pager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val binding = launch().binding
        assertEquals(app.getString(R.string.noInternetLongText), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, binding.landingBgImageView.visibility)
        assertEquals(View.VISIBLE, binding.landingLogo.visibility)
        assertNotNull(binding.landingLogo.drawable)
        assertEquals(View.INVISIBLE, binding.viewPagerLayout.visibility)
        // Without settings both buttons stay usable.
        assertEquals(View.VISIBLE, binding.btnSignUp.visibility)
    }

    @Test
    fun settingsErrorFromServerToastsItsMessage() {
        // With settings removed, the toast shows the returned message text exactly.
        backend.stub.data.remove("settings")
        launch()
        waitFor { ShadowToast.getTextOfLatestToast() == "No settings are set up" }
    }

    @Test
    fun firstMp4MediaInOrderPlaysInsteadOfThePages() {
        // The entries are replaced by three media-only walkthroughs in reverse order. w1's media
        // is the PNG asset, so the first MP4 by order is w2's intro.mp4, not w3's later.mp4.
        backend.stub.data.add("cmsEntries", JsonParser.parseString("""[
            {"spaceID": "space1", "id": "w3", "contentType": "walkthrough", "fields": {"order": 3, "media": {"asset": "v3"}}},
            {"spaceID": "space1", "id": "w2", "contentType": "walkthrough", "fields": {"order": 2, "media": {"asset": "v2"}}},
            {"spaceID": "space1", "id": "w1", "contentType": "walkthrough", "fields": {"order": 1, "media": {"asset": "i2"}}}]"""))
        backend.stub.list("cmsAssets").add(JsonParser.parseString(
            """{"spaceID": "space1", "id": "v2", "file": "intro.mp4", "contentType": "video/mp4"}"""))
        backend.stub.list("cmsAssets").add(JsonParser.parseString(
            """{"spaceID": "space1", "id": "v3", "file": "later.mp4", "contentType": "video/mp4"}"""))
        val binding = launch().binding
        val video = shadowOf(binding.videoView)
        waitFor { video.videoURIString != null }
        // Only the file name is checked, because the start of the URI depends on the base URL.
        assertTrue(video.videoURIString.endsWith("/intro.mp4"))
        assertEquals(View.INVISIBLE, binding.viewPagerLayout.visibility)
        assertEquals(View.INVISIBLE, binding.landingBgImageView.visibility)
    }
}
