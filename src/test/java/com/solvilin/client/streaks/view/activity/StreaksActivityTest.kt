/*
 * Opens StreaksActivity and TierProgressActivity with a streak count and three tiers passed as
 * intent extras. It then checks the current tier, the next tier, the card colour, the buttons and
 * the progress rows. The site details stored in default preferences decide whether booking is
 * offered, so open writes them before every launch. The tiers cover 0 to 1, 2 to 4 and 5 weeks. A
 * count of 2 lands in Regular with Expert next, while 7 lands in Expert with no next tier.
 */
package com.solvilin.client.streaks.view.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The streak tiers, opened as the home streak card's Details opens them. */
@RunWith(RobolectricTestRunner::class)
class StreaksActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each tier has a name, an empty field, two colours, and its minimum and maximum weeks. The
     * rows' "0 - 1" and "2 - 4" labels show which values are the week bounds.
     */
    private val tiers = arrayListOf(
        MilestonesInfo("Starter", "", "#AA0000", "#550000", 0, 1),
        MilestonesInfo("Regular", "", "#00AA00", "#005500", 2, 4),
        MilestonesInfo("Expert", "", "#0000AA", "#000055", 5, 5)
    )

    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    /**
     * Stores exploreClasses in siteDetailsResponse, then takes the screen through its full
     * lifecycle with the count and tier list as extras.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>, total: Int, explores: Boolean = true): T {
        PreferenceHelper.defaultPrefs(app).edit()
            .putString("siteDetailsResponse", """{"exploreClasses": $explores}""").commit()
        val intent = Intent(app, screen).putExtra("totalStreak", total).putExtra("streaksListInfo", tiers)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Reads the text of a TextView under this view; requireViewById throws if the id is missing.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCurrentAndNextTierAndOpensBookingAndTierProgress() {
        val activity = open(StreaksActivity::class.java, 2)
        val screen = activity.window.decorView
        // A count of 2 falls in Regular's 2 to 4 range. The tier name shows in capitals, and the
        // week line shows the tier's maximum, 4.
        assertEquals("REGULAR", screen.text(R.id.tvStreakName))
        assertEquals("4 Weeks Streak", screen.text(R.id.tvWeekStreaks))
        // The card background is the current tier's first colour, #00AA00.
        assertEquals(Color.parseColor("#00AA00"), activity.requireViewById<CardView>(R.id.cardViewStreak).cardBackgroundColor.defaultColor)
        assertEquals("Expert", screen.text(R.id.tvNextStreaksName))
        // The last tier's label is its minimum followed by a plus.
        assertEquals("5+ Weeks Streak", screen.text(R.id.tvNextStreaks))
        // The legend stays hidden while there is a tier above the current one.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.tvLegend).visibility)

        activity.requireViewById<View>(R.id.btnBookSession).performClick()
        // Book Session opens the tabs screen and asks it to reload the Explore tab.
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals(BottomMenuTabsActivity::class.java.name, booking.component!!.className)
        assertEquals(activity.getString(R.string.tabExplore), booking.getStringExtra("reload_screen"))

        activity.requireViewById<View>(R.id.tvViewAll).performClick()
        val progress = shadowOf(activity).nextStartedActivity
        assertEquals(TierProgressActivity::class.java.name, progress.component!!.className)
        // View All passes on the same count and tier list the screen was given.
        assertEquals(2, progress.getIntExtra("totalStreak", 0))
        assertEquals(tiers, progress.getSerializableExtra("streaksListInfo"))
    }

    @Test
    fun atTheLastTierTheNextCardHidesAndASiteExploringNothingOffersNoBooking() {
        // With exploreClasses false the booking button is hidden.
        val activity = open(StreaksActivity::class.java, 7, explores = false)
        // The open-ended top tier covers any count from its minimum on.
        assertEquals("EXPERT", activity.window.decorView.text(R.id.tvStreakName))
        assertEquals("5+ Weeks Streak", activity.window.decorView.text(R.id.tvWeekStreaks))
        // With no tier above Expert, the next-tier card is hidden and the legend is shown in its
        // place.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.cardViewNextStreaks).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.tvLegend).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.btnBookSession).visibility)
    }

    private fun tierRows(total: Int): List<View> {
        val list = open(TierProgressActivity::class.java, total).requireViewById<RecyclerView>(R.id.tierProgressRecyclerVew)
        // Measuring and laying out the list by hand at 1080 by 5000 gives it room for every row,
        // so each position has a bound view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // !! turns that into a test failure.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    @Test
    fun tierProgressShowsEachTiersRangeAndProgress() {
        // With 3 weeks, Starter's range is passed, so its row reads 1 / 1 and Completed. Regular
        // reads 3 / 4, In progress. Expert's row hides its progress layout.
        val rows = tierRows(3)
        assertEquals(listOf("0 - 1 Weeks Streak", "2 - 4 Weeks Streak", "5+ Weeks Streak"), rows.map { it.text(R.id.tvNextStreaks) })
        assertEquals(listOf("1 / 1", "Completed"), listOf(rows[0].text(R.id.tvProgressValue), rows[0].text(R.id.tvInProgress)))
        assertEquals(listOf("3 / 4", "In progress"), listOf(rows[1].text(R.id.tvProgressValue), rows[1].text(R.id.tvInProgress)))
        assertEquals(View.GONE, rows[2].requireViewById<View>(R.id.progressLayout).visibility)

        // Past the top tier's minimum the top row shows the whole count, with no status.
        val top = tierRows(7)[2]
        // Seven is past Expert's minimum of 5, so the row shows the count itself.
        assertEquals("7 Weeks Streak", top.text(R.id.tvProgressValue))
        assertEquals(View.GONE, top.requireViewById<View>(R.id.tvInProgress).visibility)
    }
}
