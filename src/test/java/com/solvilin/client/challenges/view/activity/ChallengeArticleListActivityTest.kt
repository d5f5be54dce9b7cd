package com.solvilin.client.challenges.view.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChallengeArticlesInfo
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.adapters.ChallengeArticlesAdapter
import com.solvilin.client.data.network.ContentfulEndpoint
import com.solvilin.client.data.network.RestApiService
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.MoreTitle
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.waitFor
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/** Android hands the caller the result that stands at an activity's first finish(); this notes it. */
@Implements(Activity::class)
class FirstFinishShadow : ShadowActivity() {
    /**
     * Null until finish() is first called; after that, the result code and intent as they stood at
     * that moment.
     */
    var resultAtFinish: Pair<Int, Intent?>? = null

    @Implementation
    override fun finish() {
        // Later finish() calls leave the first record untouched.
        if (resultAtFinish == null) resultAtFinish = resultCode to resultIntent
        super.finish()
    }
}

/** A challenge's article list against the Contentful and backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChallengeArticleListActivityTest {

    /**
     * Of the six entries, the default challenge names a1, v1 and r1; a2 is never listed. Client c1
     * has finished a1 and is 300 of 600 into v1, while the completion of v1 belongs to c2.
     */
    @get:Rule
    val backend = BackendRule(
        """{
        "cmsSpaces": [{"spaceID": "space1", "name": "News", "accessToken": "token1", "environments": ["master"]}],
        "cmsContentTypes": [
          {"spaceID": "space1", "id": "article", "name": "Article", "displayField": "title", "fields": [
            {"id": "title", "type": "Symbol"}, {"id": "slugs", "type": "Array", "items": {"type": "Symbol"}}]},
          {"spaceID": "space1", "id": "video", "name": "Video", "displayField": "title", "fields": [
            {"id": "title", "type": "Symbol"}, {"id": "slugs", "type": "Array", "items": {"type": "Symbol"}},
            {"id": "duration", "type": "Number"}]},
          {"spaceID": "space1", "id": "recipe", "name": "Recipe", "displayField": "title", "fields": [
            {"id": "title", "type": "Symbol"}, {"id": "slugs", "type": "Array", "items": {"type": "Symbol"}}]},
          {"spaceID": "space1", "id": "audio", "name": "Audio", "displayField": "title", "fields": [
            {"id": "title", "type": "Symbol"}, {"id": "slugs", "type": "Array", "items": {"type": "Symbol"}}]}],
        "cmsEntries": [
          {"spaceID": "space1", "id": "a1", "contentType": "article", "fields": {"title": "Warm up", "slugs": ["All"]}},
          {"spaceID": "space1", "id": "v1", "contentType": "video", "fields": {"title": "Flow", "slugs": ["Yoga"], "duration": 12}},
          {"spaceID": "space1", "id": "r1", "contentType": "recipe", "fields": {"title": "Salad", "slugs": ["Keto"]}},
          {"spaceID": "space1", "id": "a2", "contentType": "article", "fields": {"title": "Not in it", "slugs": ["All"]}},
          {"spaceID": "space1", "id": "au1", "contentType": "audio", "fields": {"title": "Breathe", "slugs": ["All"]}},
          {"spaceID": "space1", "id": "v2", "contentType": "video", "fields": {"title": "Stretch", "slugs": ["All"]}}],
        "clientContent": [
          {"clientID": "c1", "contentID": "a1", "contentType": "article", "viewed": true, "completed": true},
          {"clientID": "c1", "contentID": "v1", "contentType": "video", "viewed": true, "videoLength": 600, "seekTime": 300},
          {"clientID": "c2", "contentID": "v1", "contentType": "video", "completed": true}]
        }"""
    )

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Gold is the challenge's only package, and setUp maps Gold to the Yoga category.
     */
    private val challenge = MyChallengeInfo(
        challenge_title = "Summer Shred",
        package_names = arrayListOf("Gold"),
        articles = arrayListOf(ChallengeArticlesInfo("a1"), ChallengeArticlesInfo("v1"), ChallengeArticlesInfo("r1"))
    )

    @Before
    fun setUp() {
        // The stand-in answers the Contentful calls too.
        System.setProperty(ContentfulEndpoint.SETTING, System.getProperty(RestApiService.BASE_URL_SETTING))
        // commit() writes synchronously, so the values are stored before the activity reads them.
        PreferenceHelper.defaultPrefs(app).edit().putString("clientID", "c1")
            .putString("cmsPackages", """[{"packageName": "Gold", "packageCategory": "Yoga"},
                {"packageName": "Silver", "packageCategory": "Keto"}]""").commit()
    }

    @After
    fun tearDown() {
        // Only the Contentful setting is cleared here; the rule clears the REST one.
        System.clearProperty(ContentfulEndpoint.SETTING)
    }

    private fun open(challenge: MyChallengeInfo = this.challenge): ChallengeArticleListActivity {
        // As MyChallengesRowAdapter's "View all" sends it.
        val intent = Intent(app, ChallengeArticleListActivity::class.java)
            .putExtra("isMoreClicked", false)
            .putExtra("myChallengeInfo", challenge)
        // setup() takes the activity through create, start and resume, and loading starts from
        // there.
        return Robolectric.buildActivity(ChallengeArticleListActivity::class.java, intent).setup().get()
    }

    private fun ChallengeArticleListActivity.rows(count: Int): List<View> {
        val list = requireViewById<RecyclerView>(R.id.rvCmsList)
        // Waits for both the expected row count and the hidden progress bar, so the list is not
        // read while a load is still running.
        waitFor { list.adapter?.itemCount == count && requireViewById<View>(R.id.progressBar).visibility == View.GONE }
        // A RecyclerView creates no row views until measured and laid out. 4000 px is tall enough
        // for every row here, and findViewHolderForAdapterPosition returns null for a row that did
        // not fit, failing the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.title() = requireViewById<TextView>(R.id.articleTitle).text.toString()
    private fun View.checkbox() = requireViewById<SmoothCheckBox>(R.id.checkboxBtn)

    @Test
    fun showsTheChallengesArticlesForItsPackagesWithCompletionAndProgress() {
        // Worked example: a1 has slug All and v1 has Yoga, Gold's category; r1's Keto maps only to
        // Silver, so two of the three rows remain.
        val rows = open().rows(2)
        // "All" and the Gold package's Yoga category pass; the Keto recipe belongs to another package.
        assertEquals(listOf("Warm up", "Flow"), rows.map { it.title() })
        assertEquals(View.VISIBLE, rows[0].checkbox().visibility)
        assertTrue(rows[0].checkbox().isChecked)
        // Only client c2 completed the video; c1 is half way through it.
        assertEquals(View.INVISIBLE, rows[1].checkbox().visibility)
        // The checkbox above is INVISIBLE rather than GONE, and the progress bar shows instead,
        // with max 600 and progress 300 taken from c1's videoLength and seekTime for v1.
        val progress = rows[1].requireViewById<ProgressBar>(R.id.simpleProgressBar)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(600, progress.max)
        assertEquals(300, progress.progress)
        // v1's duration field of 12 is shown in minutes.
        assertEquals("12 min", rows[1].requireViewById<TextView>(R.id.articleTimeDuration).text.toString())
    }

    @Test
    fun aVideoPassesOnTheOtherVideosAndAnAudioRowKeepsNothingOfARecycledRow() {
        val ids = listOf("a1", "v1", "au1", "v2")
        // All four entries carry the slug All or Yoga, so each one becomes a row.
        val activity = open(challenge.copy(articles = ArrayList(ids.map { ChallengeArticlesInfo(it) })))
        val rows = activity.rows(4)
        rows[1].requireViewById<View>(R.id.card).performClick()
        @Suppress("UNCHECKED_CAST")
        val others = shadowOf(activity).nextStartedActivityForResult.intent.getSerializableExtra("VideoList") as ArrayList<ArticleInfo>
        // v1 itself is left out, and a1 and au1 are not videos, so only v2 remains.
        assertEquals(listOf("v2"), others.map { it.entryID })

        // Recycled, the article's holder is bound to the audio row.
        val list = activity.requireViewById<RecyclerView>(R.id.rvCmsList)
        // Binds the holder shown for a1 with position 2 (au1), as recycling would; the assertions
        // below check that neither the title nor the click handler carries over.
        val holder = list.findViewHolderForAdapterPosition(0)!!
        (list.adapter as ChallengeArticlesAdapter).bindViewHolder(holder, 2)
        assertEquals("", holder.itemView.title())
        holder.itemView.requireViewById<View>(R.id.card).performClick()
        // An audio row opens nothing, so no activity is queued.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun tappingAnArticleOpensItAndItsResultReloadsTheContentList() {
        val activity = open()
        activity.rows(2)[0].requireViewById<View>(R.id.card).performClick()
        // Taken off the queue of started activities, so later reads do not see it again.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CMSDetailActivity::class.java.name, started.intent.component!!.className)
        assertEquals("a1", (started.intent.getSerializableExtra("newsFeedObj") as ArticleInfo).entryID)
        assertEquals(ContentType.Article.value, started.intent.getStringExtra("newsContentType"))
        assertEquals(MoreTitle.NoCase.value, started.intent.getStringExtra("fromScreen"))

        // Meanwhile the video was finished; the detail screen reports it with requestCode 1100.
        backend.stub.list("clientContent").add(JsonObject().apply {
            addProperty("clientID", "c1"); addProperty("contentID", "v1"); addProperty("completed", true)
        })
        // receiveResult delivers the detail screen's answer as if it had finished; the progress
        // bar showing at once shows that a reload began.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("requestCode", 1100))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.progressBar).visibility)
        // Advances the paused main looper's clock by 4 s before polling for the reloaded rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        // rows(2) measures and lays out again on each poll, until the second row's checkbox is
        // ticked.
        waitFor { activity.rows(2)[1].checkbox().isChecked }

        // The toolbar's Up arrow tells the challenges screen to reload too.
        val toolbar = activity.requireViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        // The Up arrow is found as the toolbar's single ImageButton child, and single() fails if
        // there is none or more than one. Tapping it finishes the screen with RESULT_OK and the
        // reload flag for its caller.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("reloadChallengeArticle", false))
    }

    @Test
    @Config(shadows = [FirstFinishShadow::class])
    fun systemBackAfterAReloadTellsTheChallengesScreenToReloadToo() {
        val activity = open()
        activity.rows(2)[0].requireViewById<View>(R.id.card).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("requestCode", 1100))
        activity.onBackPressed()
        // Read from the shadow rather than from resultCode, so what counts is the result as it
        // stood at the first finish().
        val (code, data) = Shadow.extract<FirstFinishShadow>(activity).resultAtFinish!!
        assertEquals(Activity.RESULT_OK, code)
        assertTrue(data!!.getBooleanExtra("reloadChallengeArticle", false))
    }

    @Test
    fun offlineShowsTheNoInternetLayoutAndTryAgainLoadsTheList() {
        // The current network info is kept so the same connection can be restored later.
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // With a null active network, the screen shows its offline layout from the first load.
        connectivity.setActiveNetworkInfo(null)
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        val errorLayout = activity.requireViewById<View>(R.id.noInternetAndNoDataErrorLayout)
        assertEquals(View.VISIBLE, errorLayout.visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.mainLayout).visibility)
        assertEquals(activity.getString(R.string.noConnection), activity.requireViewById<TextView>(R.id.noInternetTitle).text.toString())

        connectivity.setActiveNetworkInfo(online)
        // With the network back, Try again loads the same two rows as the online test and swaps
        // the layouts back.
        activity.requireViewById<View>(R.id.btnTryagain).performClick()
        assertEquals(listOf("Warm up", "Flow"), activity.rows(2).map { it.title() })
        assertEquals(View.GONE, errorLayout.visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.mainLayout).visibility)
    }
}
