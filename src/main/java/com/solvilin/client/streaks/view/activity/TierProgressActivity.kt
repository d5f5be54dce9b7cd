/*
 * Shows a screen listing streak milestone tiers and how far the user's current streak has
 * progressed through them. The total streak count and the tier list come from the launching
 * intent. They are then handed once to TierProgressAdapter, which draws one row per tier in a
 * vertical RecyclerView. Leaving through either the toolbar home item or the back key ends in
 * backPressed, which finishes the screen with the back slide animations.
 */
package com.solvilin.client.streaks.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.databinding.ActivityTierProgressBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.streaks.view.adapters.TierProgressAdapter

class TierProgressActivity : AppCompatActivity() {
    private lateinit var tierProgressAdapter: TierProgressAdapter
    private lateinit var binding: ActivityTierProgressBinding
    private var totalStreaks: Int = 0
    private var streaksListInfo: ArrayList<MilestonesInfo> = arrayListOf()

    companion object {
        const val TAG: String = "TierProgressActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTierProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before initCommonUI, because populateData builds the adapter from
        // streaksListInfo and totalStreaks. A later change to totalStreaks would not reach the
        // adapter, since it receives a copy of the Int.
        getIntentData()
        initCommonUI()
    }

    private fun getIntentData() {
        // A missing extra gives 0, and the adapter never marks a tier as in progress when the
        // total is 0.
        totalStreaks = intent.getIntExtra("totalStreak", 0)
        val streaksListInfoArrayList =
            intent.getSerializableExtra("streaksListInfo") as ArrayList<MilestonesInfo>?
        if (streaksListInfoArrayList != null) {
            // A missing extra keeps the empty default list, so the screen shows no rows instead of
            // failing.
            streaksListInfo = streaksListInfoArrayList
        }
    }

    private fun initCommonUI() {
        statusBarColor(this, window)
        // The title is blanked because the heading is shown in the separate tierProgress text
        // view.
        binding.toolbar.title = ""
        binding.tierProgress.text = resources.getString(R.string.labelTierProgress)
        setSupportActionBar(binding.toolbar)
        populateData()
    }

    private fun populateData() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.tierProgressRecyclerVew.layoutManager = linearLayoutManager
        binding.tierProgressRecyclerVew.itemAnimator = DefaultItemAnimator()
        tierProgressAdapter = TierProgressAdapter(streaksListInfo, this, totalStreaks)
        binding.tierProgressRecyclerVew.adapter = tierProgressAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The default back handling runs first, then backPressed applies the custom exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * overridePendingTransition follows finish so the closing transition uses the back animations,
     * both for the home item and for the back key.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
