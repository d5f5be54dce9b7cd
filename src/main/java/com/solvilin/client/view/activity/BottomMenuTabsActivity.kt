/*
 * Hosts the My bookings fragment directly in the content view and shows or hides it by tab name.
 * onCreate adds the fragment only on a fresh start, because after recreation the fragment manager
 * restores it under the same tag. Both onCreate and onNewIntent pass the requested tab to
 * switchTab, which finds the fragment by tag and commits synchronously.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.view.fragment.MyBookingsFragment

/**
 * The tab host. My bookings is the one tab screen in this code; the extra reload_screen names the
 * tab to show (from onCreate, or from onNewIntent when the screen is brought back to front).
 */
class BottomMenuTabsActivity : AppCompatActivity(), SwitchFragmentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MyBookingsFragment.newInstance(getString(R.string.tabMyBookings)), MyBookingsFragment.TAG)
                .commitNow()
        }
        // With no reload_screen extra, the host opens on My bookings.
        switchTab(intent.getStringExtra(IntentsConstants.RELOAD_SCREEN) ?: getString(R.string.tabMyBookings))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest intent, so code that reads it later
        // sees this one rather than the launch intent.
        setIntent(intent)
        intent.getStringExtra(IntentsConstants.RELOAD_SCREEN)?.let { switchTab(it) }
    }

    override fun switchTab(tab: String) {
        // If no fragment carries the tag yet, the switch does nothing.
        val myBookings = supportFragmentManager.findFragmentByTag(MyBookingsFragment.TAG) ?: return
        // The other tabs have no screen in this code, so choosing one only hides My bookings;
        // showing it again makes it reload when another screen asked for that (onHiddenChanged).
        val transaction = supportFragmentManager.beginTransaction()
        if (tab == getString(R.string.tabMyBookings)) transaction.show(myBookings) else transaction.hide(myBookings)
        transaction.commitNow()
    }
}
