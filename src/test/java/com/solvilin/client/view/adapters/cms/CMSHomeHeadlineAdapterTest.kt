/*
 * Checks how CMSHomeHeadlineAdapter shows headline titles, subtitles and the optional button, and
 * what a button tap starts. The three headlines cover a button with a link, a headline with no
 * button text or link, and button text without a link. The third is bound into the first row by
 * hand to test the empty link.
 */
package com.solvilin.client.view.adapters.cms

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.HeadlineInfo
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.view.activity.BannerDetailActivity
import com.solvilin.client.view.adapters.plainActivity
import com.solvilin.client.view.adapters.row
import com.solvilin.client.view.adapters.showList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CMSHomeHeadlineAdapterTest {

    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    @Test
    fun headlineShowsTextAndItsButtonOpensTheLink() {
        val activity = plainActivity()
        // The first and third headlines pass title, subtitle, an empty value, button text and
        // link; the two-argument form leaves the rest out.
        val adapter = CMSHomeHeadlineAdapter(
            activity, arrayListOf(
                HeadlineInfo("Summer camp", "Ages 6 to 12", "", "Join now", "https://example.com/camp"),
                HeadlineInfo("Closed Monday", "Public holiday"),
                HeadlineInfo("Open day", "Saturday", "", "Details", "")
            )
        )
        val list = activity.showList(adapter)

        val headline = list.row(0)
        assertEquals("Summer camp", headline.requireViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Ages 6 to 12", headline.requireViewById<TextView>(R.id.subTitleTextView).text.toString())
        val button = headline.requireViewById<TextView>(R.id.btnGetStarted)
        assertEquals("Join now", button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
        // No button text and no link: no button.
        assertEquals(View.GONE, list.row(1).requireViewById<View>(R.id.btnGetStarted).visibility)

        // DeepLinkManager opens a headline's link in the in-app web page.
        button.performClick()
        // Both the link and the headline's title travel as extras to BannerDetailActivity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(BannerDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("https://example.com/camp", intent.getStringExtra(IntentsConstants.BANNER_LINK))
        assertEquals("Summer camp", intent.getStringExtra(IntentsConstants.BANNER_TITLE))

        // The same row bound again to a headline with button text and no link opens nothing.
        adapter.onBindViewHolder(list.findViewHolderForAdapterPosition(0) as CMSHomeHeadlineAdapter.ViewHolder, 2)
        // Advances the main looper two seconds past the first tap, so a missing start cannot come
        // from taps too close together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // button still refers to row 0's view, which the rebinding reused for the third headline.
        button.performClick()
        // Null means no activity was started after the first intent had been read.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
