/*
 * Checks that EtfPodWorkoutDetailRowAdapter shows a workout's calories, average heart rate, class
 * name, start time and day, and reports a tap to its EtfListener. The default time zone is forced
 * to UTC before each test and restored afterwards, so times built from the epoch millisecond value
 * read the same on any machine. Chosen records only onSelectItem calls; the other listener methods
 * do nothing here.
 */
package com.solvilin.client.view.adapters.etfpod

import android.view.View
import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitClassMemberInfo
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.view.adapters.plainActivity
import com.solvilin.client.view.adapters.row
import com.solvilin.client.view.adapters.showList
import com.solvilin.client.view.callbacks.EtfListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class EtfPodWorkoutDetailRowAdapterTest {

    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * restore the machine's zone.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        OFSApplication.context = null
    }

    /** Keeps the rows the list reports as chosen. */
    private class Chosen : EtfListener {
        /**
         * Each entry pairs the history flag with the exact workout object that was passed.
         */
        val items = ArrayList<Pair<Boolean, AccuroFitSessionDataInfo>>()
        override fun onSelectItem(isHistoryItem: Boolean, etfPdSessionDataInfo: AccuroFitSessionDataInfo) {
            items.add(isHistoryItem to etfPdSessionDataInfo)
        }
        override fun submitPodCode(siteId: String, siteData: PodSiteData) {}
        override fun selectedBleDevice(deviceBleName: String) {}
        override fun onPodSlotRecyclerClick(isSelected: Boolean, podSlotInfo: PrivateInstructorTimesInfo, textView: TextView) {}
        override fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {}
        override fun openPodScanScreen() {}
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun rowShowsTheWorkoutAndReportsItsTap() {
        // 1 May 2024, 12:00 UTC
        val start = arrayListOf(AccuroFitClassMemberInfo(1714564800000L))
        // The arguments are class name, calories, average heart rate and start list. The second
        // workout has no class name but the same start.
        val workout = AccuroFitSessionDataInfo("HIIT 45", 123.456, 142, start)
        val chosen = Chosen()
        val activity = plainActivity()
        val list = activity.showList(
            EtfPodWorkoutDetailRowAdapter(activity, arrayListOf(workout, AccuroFitSessionDataInfo(null, 80.0, 120, start)), chosen)
        )

        val row = list.row(0)
        // 123.456 is rounded to two decimals, 123.46.
        assertEquals("123.46", row.text(R.id.caloriesValuesTextView))
        assertEquals("142", row.text(R.id.hrAvgValueTextView))
        // Both labels carry the icon that the row tints.
        assertNotNull(row.requireViewById<TextView>(R.id.caloriesTextView).compoundDrawablesRelative[0])
        assertNotNull(row.requireViewById<TextView>(R.id.hrAvgTextView).compoundDrawablesRelative[0])
        // With a class name present, the row joins it and the time with a bullet; 12:00 UTC is
        // written as 12:00 PM.
        assertEquals("HIIT 45 \u2022 12:00 PM", row.text(R.id.dateValueTextView))
        // timeTextView holds the day, as a two-digit day, short month name and four-digit year.
        assertEquals("01 May 2024", row.text(R.id.timeTextView))
        // A workout without a class name shows only its time.
        assertEquals("12:00 PM", list.row(1).text(R.id.dateValueTextView))

        // A tap reports this row as a history item and passes the same instance, not a copy.
        row.requireViewById<View>(R.id.mainLayout).performClick()
        assertEquals(1, chosen.items.size)
        assertEquals(true, chosen.items[0].first)
        assertSame(workout, chosen.items[0].second)
    }
}
