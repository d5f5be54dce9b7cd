/*
 * Robolectric tests for the home streak card that HomeStreaksAdapter binds. show submits the given
 * HomeStreaksInfo items, puts the adapter on a plain activity and takes row 0, then advances the
 * main looper past the ring animation so the views hold their final state. The first test reads
 * the week label, tier name, ring colour and marked points, and follows the Details click to the
 * started intent. The second binds a total that no tier covers, then rebinds the same row view
 * with a covered total to prove that every view the error state changed is restored.
 */
package com.solvilin.client.view.adapters.home

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeStreaksInfo
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.streaks.view.activity.StreaksActivity
import com.solvilin.client.view.adapters.plainActivity
import com.solvilin.client.view.adapters.row
import com.solvilin.client.view.adapters.showList
import com.solvilin.client.view.widgets.CircularSeekBar
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's streak card. */
@RunWith(RobolectricTestRunner::class)
class HomeStreaksAdapterTest {

    /**
     * Three tiers with distinct colours, so picking the wrong tier shows up in the colour
     * assertion. The tests treat the last two numbers as the week range each tier covers: a total
     * of 2 falls in Regular's 2..4, and a total of 9 falls in none of them.
     */
    private val tiers = arrayListOf(
        MilestonesInfo("Starter", "", "#AA0000", "#550000", 0, 1),
        MilestonesInfo("Regular", "", "#00AA00", "#005500", 2, 4),
        MilestonesInfo("Expert", "", "#0000AA", "#000055", 5, 5)
    )

    @After
    fun tearDown() {
        // Resets the application-wide context after each test, so an activity from one test is not
        // reachable from the next.
        OFSApplication.context = null
    }

    /**
     * Returns the activity so a test can inspect started intents, and returns row 0 for view
     * checks. Any further items are submitted as well, but only the first row is read.
     */
    private fun show(vararg info: HomeStreaksInfo): Pair<AppCompatActivity, View> {
        val activity = plainActivity()
        val adapter = HomeStreaksAdapter(activity)
        adapter.submitList(info.toList())
        val row = activity.showList(adapter).row(0)
        // The ring animates over a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity to row
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    /**
     * A point counts as marked when its drawable was created from the streak_is_select resource.
     * Drawables that came from any other resource read as unmarked.
     */
    private fun View.pointMarked(id: Int) =
        shadowOf(requireViewById<ImageView>(id).drawable)?.createdFromResId == R.drawable.streak_is_select

    @Test
    fun showsTheWeeksTheTierAndTheRingAndDetailsOpensTheStreaks() {
        // A second card with other tiers is bound after the first.
        val (activity, row) = show(HomeStreaksInfo(totalStreaks = 2, currentWeek = 2, streaksListInfo = tiers),
            HomeStreaksInfo(totalStreaks = 7, currentWeek = 3, streaksListInfo = arrayListOf(tiers[2])))
        // The label is built from totalStreaks, so a total of 2 reads "2 Weeks".
        assertEquals("2 Weeks", row.text(R.id.tvWeekCalender))
        assertEquals("Regular", row.text(R.id.tvExpert))
        // The ring takes the tier's first colour, #00AA00, and not its darker second one.
        assertEquals(Color.parseColor("#00AA00"), row.requireViewById<CircularSeekBar>(R.id.circularSeekBar).circleProgressColor)
        // Week two of three: the ring passes the second and third points, not the first.
        assertEquals(listOf(false, true, true), listOf(R.id.firstPoint, R.id.secondPoint, R.id.thirdPoint).map { row.pointMarked(it) })
        assertEquals(View.GONE, row.requireViewById<View>(R.id.tvConfigurationIssue).visibility)

        row.requireViewById<View>(R.id.tvDetails).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // Only the component's class name is compared, so it does not matter which package the
        // intent names.
        assertEquals(StreaksActivity::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra("totalStreak", 0))
        // The whole tier list is passed as the serializable extra, not just the matched tier.
        assertEquals(tiers, started.getSerializableExtra("streaksListInfo"))
    }

    @Test
    fun aTotalNoTierCoversShowsTheConfigurationIssue() {
        // Only Starter and Regular are given, and a total of 9 lies beyond both of their ranges.
        val (_, row) = show(HomeStreaksInfo(totalStreaks = 9, currentWeek = 1, streaksListInfo = arrayListOf(tiers[0], tiers[1])))
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.tvConfigurationIssue).visibility)
        // In the error state both the tier name and the Details link are hidden.
        assertEquals(View.GONE, row.requireViewById<View>(R.id.tvExpert).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.tvDetails).visibility)
        // The ring keeps the default green.
        assertEquals(Color.parseColor("#4DC57B"), row.requireViewById<CircularSeekBar>(R.id.circularSeekBar).circleProgressColor)

        // The same row rebound with a total that a tier covers shows the tier again.
        val list = row.parent as RecyclerView
        val adapter = list.adapter as HomeStreaksAdapter
        // Submitting null first clears the list, so the next submit is not diffed against the old
        // item.
        adapter.submitList(null)
        adapter.submitList(listOf(HomeStreaksInfo(totalStreaks = 2, currentWeek = 2, streaksListInfo = tiers)))
        // Forces the existing holder to be rebound rather than left as it was.
        adapter.notifyDataSetChanged()
        // Measuring and laying out at a fixed size makes the RecyclerView bind synchronously,
        // without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // The identical view object proves the row was rebound in place. The assertions below
        // therefore check that the bind undoes what the error state changed.
        assertSame(row, list.row(0))
        assertEquals(View.GONE, row.requireViewById<View>(R.id.tvConfigurationIssue).visibility)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.tvExpert, R.id.tvDetails).map { row.requireViewById<View>(it).visibility })
        assertEquals("Regular", row.text(R.id.tvExpert))
        // After the rebind the week label sits below the stats layout again.
        assertEquals(R.id.ll_statsLayout,
            (row.requireViewById<View>(R.id.tvWeekCalender).layoutParams as RelativeLayout.LayoutParams).rules[RelativeLayout.BELOW])
    }
}
