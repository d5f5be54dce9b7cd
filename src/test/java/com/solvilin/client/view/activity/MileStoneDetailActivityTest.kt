/*
 * Tests the milestone detail screen. It receives CoreMilestonesInfo items in the MileStoneList
 * extra and shows one group for a year's monthly achievements, then one group per course. Rows are
 * read by forcing each RecyclerView to 5000 pixels tall so every adapter position has a holder. A
 * cell counts as achieved when its badge color equals ColorHelper's secondary color. Picking a
 * year in the bottom sheet loads that year's attendance for client c1 from the backend rule, and
 * that attendance decides which milestones are marked.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.data.response.CoreMilestonesInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.MileStoneDetailAdapter
import com.solvilin.client.view.adapters.plainActivity
import com.solvilin.client.view.adapters.row
import com.solvilin.client.view.adapters.showList
import com.solvilin.client.view.fragment.MileStoneYearBottomSheetDialogFragment
import com.solvilin.client.waitFor
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Milestones with their year sheet and stats against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MileStoneDetailActivityTest {

    /**
     * The attendance dates are built from the current year, so the data stays one and two years
     * back whenever the test runs.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    // Last year: five sessions in March (two of them Spin), one in April; none the year before.
    @get:Rule
    val backend = BackendRule(
        """{"attendance": [
        {"clientID": "c1", "sessionDate": "${year - 1}-03-01", "sessionTemplate": "Yoga Flow 60"},
        {"clientID": "c1", "sessionDate": "${year - 1}-03-02", "sessionTemplate": "Yoga Flow 60"},
        {"clientID": "c1", "sessionDate": "${year - 1}-03-03", "sessionTemplate": "Yoga Flow 60"},
        {"clientID": "c1", "sessionDate": "${year - 1}-03-10", "sessionTemplate": "Spin 45"},
        {"clientID": "c1", "sessionDate": "${year - 1}-03-11", "sessionTemplate": "Spin 45"},
        {"clientID": "c1", "sessionDate": "${year - 1}-04-02", "sessionTemplate": "Yoga Flow 60"},
        {"clientID": "c2", "sessionDate": "${year - 2}-05-02", "sessionTemplate": "Yoga Flow 60"}]}"""
    )

    private val app get() = RuntimeEnvironment.getApplication()
    private val months = listOf("January", "February", "March", "April", "May", "June")

    /**
     * Each monthly milestone is titled "<month> 4" and needs 4 sessions. Its sortOrder is the
     * month's index in months, so January is 0 and June is 5.
     */
    private fun monthly(month: String, year: Int) =
        CoreMilestonesInfo(title = "$month 4", isMonthly = true, year = year, month = month, totalAttended = "4",
            sortOrder = months.indexOf(month))

    /**
     * Courses use month "N/A" and keep their sessionName separate from the display name used as
     * the group header.
     */
    private fun course(title: String, name: String, display: String, attended: String) =
        CoreMilestonesInfo(title = title, month = "N/A", sessionName = name, sessionDisplayName = display, totalAttended = attended)

    // As the home screen sends MileStoneList: six months this year, two last year, one the year
    // before, and two courses (whose display names sort the other way round).
    private fun milestones() = ArrayList(months.map { monthly(it, year) } +
            listOf(monthly("March", year - 1), monthly("April", year - 1), monthly("May", year - 2),
                course("Spin 2", "Spin", "Spin Class", "2"), course("Yoga 3", "Yoga", "Hatha Yoga", "3"),
                course("Yoga 10", "Yoga", "Hatha Yoga", "10")))

    @Before
    fun setUp() {
        // commit writes c1 synchronously, so the attendance queries ask for that client.
        PreferenceHelper.defaultPrefs(app).edit().putString("clientID", "c1").commit()
    }

    private fun open(list: ArrayList<CoreMilestonesInfo> = milestones()): MileStoneDetailActivity {
        val intent = Intent(app, MileStoneDetailActivity::class.java).putExtra("MileStoneList", list)
        return Robolectric.buildActivity(MileStoneDetailActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.rows(): List<View> {
        // A 5000-pixel height fits every item, so each adapter position has a laid-out holder; the
        // !! fails if one does not.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun MileStoneDetailActivity.groups() = requireViewById<RecyclerView>(R.id.milestoneList).rows()
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.grid() = requireViewById<RecyclerView>(R.id.milestoneRowList)

    /** Each cell's title, with "*" after it when its badge shows the milestone achieved. */
    private fun View.cells() = grid().rows().map {
        // The badge's fill color is compared with the secondary color taken as a parsed string.
        val achieved = (it.requireViewById<View>(R.id.milestoneBadge).background as GradientDrawable).color!!.defaultColor ==
                Color.parseColor(ColorHelper.getSecondaryColor())
        it.text(R.id.milestoneTitle) + if (achieved) "*" else ""
    }

    /** Opens the year sheet and picks [pick]; returns the years it offered. */
    private fun MileStoneDetailActivity.chooseYear(pick: Int): List<String> {
        requireViewById<View>(R.id.yearLayout).performClick()
        // Idling the main looper lets the sheet fragment be added before it is looked up; single()
        // fails if there is none or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = supportFragmentManager.fragments.filterIsInstance<MileStoneYearBottomSheetDialogFragment>().single()
        val years = sheet.requireView().requireViewById<RecyclerView>(R.id.yearRecyclerView).rows()
        years.single { it.text(R.id.tvYearName) == "$pick" }.requireViewById<View>(R.id.mainLayout).performClick()
        // A second idle runs the effects of the selection before the offered years are returned.
        shadowOf(Looper.getMainLooper()).idle()
        return years.map { it.text(R.id.tvYearName) }
    }

    @Test
    fun showsTheGroupsAndSeeMoreUnfoldsAGroupOfMoreThanFour() {
        val activity = open()
        val groups = activity.groups()
        // Spin Class comes before Hatha Yoga even though H sorts before S, so course groups follow
        // sessionName, with Spin before Yoga.
        assertEquals(listOf("$year Achievements", "Spin Class", "Hatha Yoga"), groups.map { it.text(R.id.headerTitle) })
        assertEquals("Courses", groups[1].text(R.id.mainRowTitle))
        assertEquals(listOf("Spin 2"), groups[1].cells())
        assertEquals("$year", activity.requireViewById<TextView>(R.id.dropDownTextView).text.toString())
        // The Spin group has a single cell, so it shows no see-more link.
        assertEquals(View.GONE, groups[1].requireViewById<View>(R.id.headerSeeMore).visibility)

        val seeMore = groups[0].requireViewById<TextView>(R.id.headerSeeMore)
        // A folded group shows its first four months. Unfolding shows all six and lets the grid
        // wrap its content.
        assertEquals(listOf("January 4", "February 4", "March 4", "April 4"), groups[0].cells())
        seeMore.performClick()
        assertEquals("See less", seeMore.text.toString())
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, groups[0].grid().layoutParams.height)
        assertEquals(months.map { "$it 4" }, groups[0].cells())

        // A second tap within a second would count as the same tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        seeMore.performClick()
        assertEquals("See more", seeMore.text.toString())
        // Folding back leaves four items in the adapter again.
        assertEquals(4, groups[0].grid().adapter!!.itemCount)
    }

    @Test
    fun withNoMonthlyMilestonesThisYearTheFirstYearWithThemIsShown() {
        // With only older monthly items, the first year that has monthly items (last year) is
        // chosen and shown in the drop-down.
        val activity = open(ArrayList(milestones().filter { it.year != year }))
        assertEquals("${year - 1}", activity.requireViewById<TextView>(R.id.dropDownTextView).text.toString())
        assertEquals("${year - 1} Achievements", activity.groups().first().text(R.id.headerTitle))
    }

    @Test
    fun aRowRecycledFromAnEmptyMonthlyKeyShowsItsMilestones() {
        val groups = linkedMapOf<String, ArrayList<CoreMilestonesInfo>>("Monthly $year" to arrayListOf())
        val activity = plainActivity()
        // The adapter is built directly around a map whose only key is an empty monthly group, so
        // its grid is hidden.
        val adapter = MileStoneDetailAdapter(activity, groups, arrayListOf(year), true)
        val list = activity.showList(adapter)
        val row = list.row(0)
        assertEquals(View.GONE, row.grid().visibility)

        groups.clear()
        groups["Spin Class"] = arrayListOf(course("Spin 2", "Spin", "Spin Class", "2"))
        adapter.notifyDataSetChanged()
        // assertSame shows the old view was rebound, not recreated, and the rebind must show the
        // header and grid again.
        assertSame(row, list.rows().single())
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.achievementHeaderLayout).visibility)
        assertEquals(View.VISIBLE, row.grid().visibility)
        assertEquals(listOf("Spin 2"), row.cells())
    }

    @Test
    fun choosingAnotherYearLoadsItsStatsAndMarksWhatWasAchieved() {
        val activity = open()
        // Before a year is chosen, no course cell is marked achieved.
        assertEquals(listOf("Spin 2", "Yoga 3", "Yoga 10"), activity.groups().drop(1).flatMap { it.cells() })

        // The sheet offers the years found in the milestones, newest first.
        assertEquals(listOf("$year", "${year - 1}", "${year - 2}"), activity.chooseYear(year - 1))
        waitFor { activity.groups().first().text(R.id.headerTitle) == "${year - 1} Achievements" }
        assertEquals("${year - 1}", activity.requireViewById<TextView>(R.id.dropDownTextView).text.toString())
        // March reached 4 sessions, April did not; Spin twice and Yoga four times that year.
        val groups = activity.groups()
        assertEquals(listOf("March 4*", "April 4"), groups[0].cells())
        // Spin 45 occurs twice and Yoga Flow 60 four times, so Spin 2 and Yoga 3 are reached but
        // Yoga 10 is not.
        assertEquals(listOf("Spin 2*", "Yoga 3*", "Yoga 10"), groups.drop(1).flatMap { it.cells() })
    }

    @Test
    fun offlineShowsNoInternetAndAYearWithoutRecordsShowsRecordNotFound() {
        val activity = open()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!)
        val online = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // The network is cleared only after the screen has loaded, so only the year change meets
        // the missing connection.
        connectivity.setActiveNetworkInfo(null)
        activity.chooseYear(year - 2)
        val error = activity.requireViewById<View>(R.id.noInternetAndNoDataErrorLayout)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(activity.getString(R.string.noConnection), error.text(R.id.noInternetTitle))
        // The no-connection error offers a retry, but recordNotFound below hides it.
        assertEquals(View.VISIBLE, error.requireViewById<View>(R.id.btnTryagain).visibility)

        // Client c1 attended nothing two years ago.
        connectivity.setActiveNetworkInfo(online)
        error.requireViewById<View>(R.id.btnTryagain).performClick()
        waitFor { error.text(R.id.noInternetTitle) == activity.getString(R.string.recordNotFound) }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, error.requireViewById<View>(R.id.btnTryagain).visibility)
    }
}
