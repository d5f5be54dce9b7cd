/*
 * Tests the challenge adapters outside their screens. Each test attaches an adapter to a
 * RecyclerView set as the content of a bare AppCompatActivity and forces layout so every row
 * exists. It then clicks views and reads the next started activity from the host's shadow. Start
 * dates are given in hours from now and formatted in UTC with DateFormat33.
 * StoppableCountDownTimer makes cancel() reach the real CountDownTimer, which the countdown test
 * relies on to see timers stop.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.ChallengeArticlesInfo
import com.solvilin.client.challenges.data.network.ChallengeDayInfo
import com.solvilin.client.challenges.data.network.ChallengeGoalInfo
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.data.network.SourceType
import com.solvilin.client.challenges.view.activity.ChallengeAssessmentActivity
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.challenges.view.activity.ChallengeGoalsActivity
import com.solvilin.client.challenges.view.activity.ChallengeHistoryActivity
import com.solvilin.client.challenges.view.activity.GoalButtonType
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowCountDownTimer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Robolectric's CountDownTimer stand-in lets a cancelled timer run on; this one stops it, as Android does. */
@Implements(CountDownTimer::class)
class StoppableCountDownTimer : ShadowCountDownTimer() {
    /**
     * The CountDownTimer this shadow stands for, injected by Robolectric.
     */
    @RealObject
    private lateinit var timer: CountDownTimer

    @Implementation
    override fun cancel() {
        // super.cancel() keeps the shadow's own bookkeeping. The reflector call then runs the
        // framework's cancel, which removes the timer's pending message from its handler, so no
        // further onTick or onFinish arrives.
        super.cancel()
        reflector(Original::class.java, timer).cancel()
    }

    @ForType(CountDownTimer::class)
    interface Original {
        @Direct
        fun cancel()
    }
}

/** The my-challenges sections and rows and the activate rows in a plain host. */
@RunWith(RobolectricTestRunner::class)
class ChallengeAdaptersTest {

    /**
     * The controller is kept so a test can pause, stop and destroy the host.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val host: AppCompatActivity = controller.get()
    private val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
    /**
     * Registered with an empty callback; tests read started screens from the host's shadow, not
     * from this callback.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        host.activityResultRegistry.register("challenges", ActivityResultContracts.StartActivityForResult()) {}

    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    /**
     * Fractional hours are allowed: 0.05 h is 3 minutes, 0.1 h is 6 minutes, and 2 × 24 + 3.5 =
     * 51.5 h is 2 days and 3 hours ahead.
     */
    private fun hoursFromNow(hours: Double) =
        Date(System.currentTimeMillis() + (hours * 3_600_000).toLong()).getDateStringInUTC(DateFormat.DateFormat33.value)

    private fun show(adapter: RecyclerView.Adapter<*>): List<View> {
        host.setContentView(list)
        list.adapter = adapter
        // Two rounds of measure, layout and looper idling, so work posted by the first binding is
        // followed by another layout; AT_MOST 20000 lets every row fit.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 20000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Fails through !! if any row was not laid out.
        return (0 until adapter.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun clickOpens(view: View, screen: Class<*>): Intent {
        view.performClick()
        // nextStartedActivity removes the intent from the queue, so each call checks a new start;
        // it is null when nothing started.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    @Test
    fun myChallengesShowSectionsAndRowsAndOpenTheChallengeScreens() {
        // Day 2 of the active challenge, which asks for an assessment that day; goals chosen, today's not given.
        val active = MyChallengeInfo(challenge_title = "Summer Shred", challenge_status = ChStatus.Active.value,
            challenge_start_date = hoursFromNow(-36.0), challenge_duration = 30, attendence_achieved = 3,
            attendence_goal = 10, goals = arrayListOf(ChallengeGoalInfo(true)), dailyGoals = arrayListOf(ChallengeDayInfo(1)),
            assessments = arrayListOf("Weight"), assessment_days = arrayListOf(2))
        // Starts 51.5 hours from now, which the row below shows as 2 days and 03 hours.
        val pending = MyChallengeInfo(challenge_title = "Autumn Run", challenge_status = ChStatus.Pending.value,
            challenge_start_date = hoursFromNow(2 * 24 + 3.5))
        val attended = MyChallengeInfo(challenge_title = "Spring Yoga", challenge_status = ChStatus.Attended.value,
            challenge_start_date = hoursFromNow(-24.0 * 40), challenge_duration = 21, attendence_achieved = 12, attendence_goal = 10)
        // The active challenge started 36 h ago, with 30 days and attendance 3 of 10, goals
        // chosen, a daily goal only for day 1 and an assessment on day 2. Each status gets its own
        // MyChallengesAdapter with its ordinal and one section holding one challenge, and
        // ConcatAdapter stacks them, so show() returns exactly three rows in order.
        val sections = listOf(ChStatus.Active to active, ChStatus.Pending to pending, ChStatus.Attended to attended).map { (status, info) ->
            MyChallengesAdapter(host, status.ordinal, 3, launcher, null, arrayListOf()).apply { submitList(listOf(arrayListOf(info))) }
        }
        val (activeSection, pendingSection, attendedSection) = show(ConcatAdapter(sections))

        // One challenge in a section gives the singular label.
        assertEquals("1 Active Challenge", activeSection.text(R.id.challengesStatus))
        assertEquals("1 Completed Challenge", attendedSection.text(R.id.challengesStatus))
        assertEquals("Summer Shred", activeSection.text(R.id.challengeName))
        assertEquals("Spring Yoga", attendedSection.text(R.id.challengeName))

        // The active row: submit today's goals, history, day 2's assessment, details.
        assertEquals(host.getString(R.string.labelSubmitGoals), activeSection.text(R.id.goalButton))
        val goals = clickOpens(activeSection.requireViewById(R.id.goalButton), ChallengeGoalsActivity::class.java)
        assertEquals(active, goals.getSerializableExtra("myChallengeInfo"))
        // The intent carries the same challenge, the Submit type and day 2 as the current day.
        assertEquals(GoalButtonType.Submit.ordinal, goals.getIntExtra("goalButtonType", -1))
        assertEquals(2, goals.getIntExtra("day", 0))
        clickOpens(activeSection.requireViewById(R.id.historyButton), ChallengeHistoryActivity::class.java)
        assertEquals("Complete Day 2 Assessment", activeSection.text(R.id.btnAssesment))
        assertEquals(2, clickOpens(activeSection.requireViewById(R.id.btnAssesment), ChallengeAssessmentActivity::class.java)
            .getIntExtra("day", 0))
        assertTrue(clickOpens(activeSection.requireViewById(R.id.chDetailButton), ChallengeDetailActivity::class.java)
            .getBooleanExtra("onlyShowChDetails", false))

        // The pending row counts down to its start and offers to set goals.
        assertEquals(View.VISIBLE, pendingSection.requireViewById<View>(R.id.pendingChallengeLayout).visibility)
        assertEquals("Autumn Run", pendingSection.text(R.id.pendingChallengeName))
        assertEquals("2", pendingSection.text(R.id.textDay))
        assertEquals("03", pendingSection.text(R.id.textHour))
        val setGoals = clickOpens(pendingSection.requireViewById(R.id.setYourGoals), ChallengeGoalsActivity::class.java)
        assertEquals(GoalButtonType.Set.ordinal, setGoals.getIntExtra("goalButtonType", -1))
        // Setting goals before the start sends no day extra at all.
        assertFalse(setGoals.hasExtra("day"))

        // On an attended challenge, the goal button opens history instead of goals.
        clickOpens(attendedSection.requireViewById(R.id.goalButton), ChallengeHistoryActivity::class.java)
    }

    @Test
    fun aRowBoundAgainForAnotherChallengeKeepsNothingOfTheOneBefore() {
        // Day 2, its assessment given, two articles.
        val assessed = MyChallengeInfo(challenge_title = "Summer Shred", challenge_status = ChStatus.Active.value,
            challenge_start_date = hoursFromNow(-36.0), assessments = arrayListOf("Weight"), assessment_days = arrayListOf(2),
            dailyAssessment = arrayListOf(ChallengeDayInfo(2)), articles = arrayListOf(ChallengeArticlesInfo("a1"), ChallengeArticlesInfo("a2")))
        // Day 2's assessment is recorded in dailyAssessment, so the row offers to edit it, and the
        // two articles make the content layout show.
        val challenges = arrayListOf(assessed)
        val adapter = MyChallengesRowAdapter(list, host, ChStatus.Active.ordinal, challenges, launcher, null, arrayListOf())
        val row = show(adapter).single()
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.btnEditAssesment).visibility)
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.contentLayout).visibility)

        // As when recycled: the holder is bound to a challenge with day 2's assessment to give and no articles.
        challenges[0] = assessed.copy(challenge_title = "Winter Swim", dailyAssessment = arrayListOf(), articles = arrayListOf())
        // Replacing the item in the adapter's backing list and binding the same holder again
        // mimics recycling without a new layout.
        adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0)
        // Everything the earlier binding showed must be reset: the give-assessment button returns,
        // and the edit button and content hide.
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.btnAssesment).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.btnEditAssesment).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.contentLayout).visibility)
        // However often its rows are bound, the list keeps one scroll listener.
        assertEquals(1, ReflectionHelpers.getField<List<*>>(list, "mScrollListeners").size)
    }

    @Test
    @Config(shadows = [StoppableCountDownTimer::class])
    fun aPendingRowsCountdownStopsWhenItsHolderIsBoundAgainOrTheScreenCloses() {
        val started = arrayListOf<String>()
        // Collects the title of every challenge whose start the adapter reports.
        val listener = object : TimerUpdateListener {
            override fun updateChallenges(myChallengeInfo: MyChallengeInfo) {
                started += myChallengeInfo.challenge_title
            }
        }
        // Starts 0.05 h from now, so its countdown ends after 3 minutes.
        val autumn = MyChallengeInfo(challenge_title = "Autumn Run", challenge_status = ChStatus.Pending.value,
            challenge_start_date = hoursFromNow(0.05))
        val challenges = arrayListOf(autumn)
        val adapter = MyChallengesRowAdapter(list, host, ChStatus.Active.ordinal, challenges, launcher, listener, arrayListOf())
        show(adapter)
        // Bound again for a challenge that starts in six minutes: the three-minute countdown ends with it.
        challenges[0] = autumn.copy(challenge_title = "Winter Swim", challenge_start_date = hoursFromNow(0.1))
        // Rebinding has to cancel Autumn's 3-minute timer; Winter's runs to 6 minutes.
        adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 0)
        // At 4 minutes, Autumn's timer would already have ended, so an empty list shows it was
        // cancelled; Winter's has not ended yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertEquals(listOf<String>(), started)
        // A closed screen hears of no start.
        controller.pause().stop().destroy()
        // A further 4 minutes reaches 8, past Winter's start, yet nothing is reported after the
        // host is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertEquals(listOf<String>(), started)
    }

    @Test
    fun activateOpensTheChallengeOnlineAndWarnsOffline() {
        val challenge = BuyChallengesInfo(entryID = "ch1", title = "Summer Shred", matchedPackage = "Gold")
        // One challenge gives exactly one row.
        val row = show(ActivateChallengesRowAdapter(host, arrayListOf(challenge))).single()
        assertEquals("Summer Shred", row.text(R.id.challengeTitle))
        assertEquals(host.getString(R.string.labelYourGrantsYouaccess, "Gold"), row.text(R.id.challengeMembershipName))

        val detail = clickOpens(row.requireViewById(R.id.btnActivateChallenges), ChallengeDetailActivity::class.java)
        assertEquals("ch1", detail.getStringExtra("challengeId"))
        assertEquals("Gold", detail.getStringExtra("matchedPackage"))
        // The detail screen opens in activate mode with the entry ID and the matched package.
        assertTrue(detail.getBooleanExtra("isActivateChallenge", false))
        val prefs = PreferenceHelper.defaultPrefs(RuntimeEnvironment.getApplication())
        // The click also stores the Activate source type in the default preferences.
        assertEquals(SourceType.Activate.value, prefs.getString("chSourceType", null))

        // Null network info puts the host offline for the next click.
        shadowOf(host.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Past the single-click guard's interval.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        row.requireViewById<View>(R.id.btnActivateChallenges).performClick()
        // Offline, the click shows the no-internet toast and starts nothing.
        assertEquals(host.getString(R.string.noInternetLongText), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aNewerStoredVersionIsOfferedBeforeTheChallengeOpens() {
        // The manifest's version is 1.0.
        PreferenceHelper.defaultPrefs(RuntimeEnvironment.getApplication()).edit()
            .putString(PrefConstants.USER_APP_VERSION, "1.10").commit()
        // The stored 1.10 counts as newer than 1.0, so the click shows a dialog before anything
        // starts.
        val challenge = BuyChallengesInfo(entryID = "ch1", title = "Summer Shred", matchedPackage = "Gold")
        val row = show(ActivateChallengesRowAdapter(host, arrayListOf(challenge))).single()
        row.requireViewById<View>(R.id.btnActivateChallenges).performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        // While the dialog shows, no screen has been started.
        assertTrue(alert.isShowing)
        assertNull(shadowOf(host).nextStartedActivity)
        // Later goes on to the challenge.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling lets the button's follow-up run before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ChallengeDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
