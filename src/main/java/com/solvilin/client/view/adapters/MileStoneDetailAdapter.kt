/*
 * Shows each key of hashmap as one row holding a header and a nested four-column grid of that
 * key's milestones, sorted by sortOrder. Each grid starts one cell tall. When the list has more
 * than four milestones, a see more toggle grows the grid to its full height or shrinks it back.
 * The toggle stores its state in seeMoreSelected on the list's first milestone, so a row that is
 * bound again comes back expanded or collapsed as it was left. Keys holding the monthly label get
 * a month header, or the whole row is hidden when their list is empty.
 */
package com.solvilin.client.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.CoreMilestonesInfo
import com.solvilin.client.databinding.MilestoneDetailRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Shows one row per key of hashmap, in the map's key iteration order: the order the keys were
 * added for the LinkedHashMap MileStoneDetailActivity passes.
 */
class MileStoneDetailAdapter(val mContext: FragmentActivity,
                             private val hashmap:HashMap<String, ArrayList<CoreMilestonesInfo>>,
                             yearList: ArrayList<Int>,
                             private val isMonthlyAchievementAvailable:Boolean
                             ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every bind overwrites this field, so it holds the grid adapter created by the most recent
     * bind, not a fixed row's adapter.
     */
    lateinit var milestoneRowAdapter: MileStoneRowAdapter

    companion object {
        const val TAG = "MileStoneAdapter"
    }

    inner class ChildViewHolder( val milestoneDetailRowBinding: MilestoneDetailRowBinding )
        : RecyclerView.ViewHolder(milestoneDetailRowBinding.root)
    {
        /**
         * Sets every visibility it relies on for both branches, because recycled holders keep the
         * views' state from the last key they showed.
         */
        fun bind(milestoneKeyByIndex: String,milestoneDataList: ArrayList<CoreMilestonesInfo>,position: Int)
        {
            // A recycled row may come from an empty monthly key, which hides these two.
            milestoneDetailRowBinding.milestoneRowList.visibility = View.VISIBLE
            milestoneDetailRowBinding.achievementHeaderLayout.visibility = View.VISIBLE

            // Any key containing the monthly label, not just one equal to it, takes this branch.
            if(milestoneKeyByIndex.contains(mContext.resources.getString(R.string.labelCoreMilestoneMonthyKey)))
            {
                // NOTE Check Monthly Achievement Data available or not
                if(milestoneDataList.isNotEmpty())
                {
                    milestoneDetailRowBinding.mainRowTitle.visibility = View.GONE
                    milestoneDetailRowBinding.mainRowTitle.text = mContext.resources.getString(R.string.labelCoreMilestoneMonthAchievementTitle)
                    milestoneDetailRowBinding.milestoneRowView.visibility = View.VISIBLE
                    // get monthly achievement message
                    val keyWords = milestoneKeyByIndex.split(" ")
                    // The key must hold at least two space-separated words, since the second word
                    // heads the subtitle; for a key "<label> X" the header reads "X" followed by
                    // the subtitle string.
                    milestoneDetailRowBinding.headerTitle.text = "${keyWords[1]} ${mContext.resources.getString(R.string.labelCoreMilestoneMonthAchievementSubTitle)}"
                    milestoneDetailRowBinding.separatorRowView.visibility = View.GONE
                }
                else{
                    // An empty monthly list hides the whole row apart from the separator.
                    milestoneDetailRowBinding.mainRowTitle.visibility = View.GONE
                    milestoneDetailRowBinding.milestoneRowView.visibility = View.GONE
                    milestoneDetailRowBinding.milestoneRowList.visibility = View.GONE
                    milestoneDetailRowBinding.achievementHeaderLayout.visibility = View.GONE
                }
            }
            else if(milestoneKeyByIndex != mContext.resources.getString(R.string.labelCoreMilestoneMonthyKey))
            {
                // Plain keys use the key text itself as the header and show the separator.
                milestoneDetailRowBinding.mainRowTitle.visibility = View.GONE
                milestoneDetailRowBinding.milestoneRowView.visibility = View.GONE
                milestoneDetailRowBinding.headerTitle.text = milestoneKeyByIndex
                milestoneDetailRowBinding.separatorRowView.visibility = View.VISIBLE
            }
            else{
                milestoneDetailRowBinding.mainRowTitle.visibility = View.GONE
                milestoneDetailRowBinding.milestoneRowView.visibility = View.GONE
                milestoneDetailRowBinding.headerTitle.text = milestoneKeyByIndex
                milestoneDetailRowBinding.separatorRowView.visibility = View.VISIBLE
            }




            // The courses title appears once: on the first row when there is no monthly data,
            // otherwise on the second row.
            if(!isMonthlyAchievementAvailable && position == 0)
            {
                milestoneDetailRowBinding.mainRowTitle.visibility = View.VISIBLE
                milestoneDetailRowBinding.mainRowTitle.text = mContext.resources.getString(R.string.labelCoreMilestoneCourcesTitle)
            }
            else if (isMonthlyAchievementAvailable && position == 1) {
                milestoneDetailRowBinding.mainRowTitle.visibility = View.VISIBLE
                milestoneDetailRowBinding.mainRowTitle.text = mContext.resources.getString(R.string.labelCoreMilestoneCourcesTitle)
            }


            // Runs after the branches above, so the last row never shows a separator whatever its
            // key.
            if (position == itemCount - 1) {
                milestoneDetailRowBinding.separatorRowView.visibility = View.GONE
            }





            // A new layout manager and animator are set on every bind, replacing those left by the
            // holder's earlier key.
            milestoneDetailRowBinding.milestoneRowList.layoutManager = GridLayoutManager(mContext, 4)
            milestoneDetailRowBinding.milestoneRowList.itemAnimator = DefaultItemAnimator()  // animation

            // NOTE : make Dynamic height of recycle view
            val screenWidth = MethodHelper.getScreenWidth()
            LogEx.d(TAG, "ScreenWidth $screenWidth")
            // Integer division gives the collapsed height of one grid cell; a screen width of 1080
            // gives 1080 / 4 - 23 = 247.
            val cellHeight = (screenWidth / 4) - 23
            LogEx.d(TAG, "Cell height $cellHeight")
            val params = milestoneDetailRowBinding.milestoneRowList.layoutParams
            params.height = cellHeight
            milestoneDetailRowBinding.milestoneRowList.layoutParams = params


            // NOTE : sorted milestone data list by sort order

            val sortedMilestoneDataList =  milestoneDataList.sortedBy { it.sortOrder }.toCollection(ArrayList())

            // sortedBy builds a new list but fills it with the same CoreMilestonesInfo objects, so
            // seeMoreSelected written through it is seen again on the next bind.
            milestoneRowAdapter = MileStoneRowAdapter(mContext,sortedMilestoneDataList)
            milestoneDetailRowBinding.milestoneRowList.adapter = milestoneRowAdapter

            // NOTE : check if list data is more than 4 then show see more button
            if(sortedMilestoneDataList.size > 4)
            {
                // The toggle only shows when there are more than four milestones, which is more
                // than one grid row of four.
                milestoneDetailRowBinding.headerSeeMore.setTextColor(Color.parseColor(ColorHelper.getSecondaryColor()))
                milestoneDetailRowBinding.headerSeeMore.visibility = View.VISIBLE
                // A rebound row keeps the state that see more stored on its first milestone.
                if (sortedMilestoneDataList[0].seeMoreSelected) params.height = LinearLayout.LayoutParams.WRAP_CONTENT
                milestoneDetailRowBinding.headerSeeMore.text = mContext.resources.getString(if (sortedMilestoneDataList[0].seeMoreSelected) R.string.labelSeeLess else R.string.labelSeeMore)
            }
            else{
                milestoneDetailRowBinding.headerSeeMore.visibility = View.GONE
            }

            // The handler captures this bind's list and cellHeight, so it acts on the milestones
            // shown at the time of the click.
            milestoneDetailRowBinding.headerSeeMore.setOnSingleClickListener {

                val milestoneInfo = sortedMilestoneDataList[0]

                if(sortedMilestoneDataList.size > 4)
                {
                    if(!milestoneInfo.seeMoreSelected)
                    {
                        // Expanding swaps in fresh LinearLayout params with full width and wrapped
                        // height, which lets the grid grow to every row.
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        milestoneDetailRowBinding.milestoneRowList.layoutParams = params
                        milestoneInfo.seeMoreSelected = true
                        milestoneDetailRowBinding.headerSeeMore.text = mContext.resources.getString(R.string.labelSeeLess)
                    }
                    else{
                        // Collapsing reuses the current params and restores the single-cell height
                        // worked out in bind.
                        val params = milestoneDetailRowBinding.milestoneRowList.layoutParams
                        params.height = cellHeight
                        milestoneDetailRowBinding.milestoneRowList.layoutParams = params
                        milestoneInfo.seeMoreSelected = false
                        milestoneDetailRowBinding.headerSeeMore.text = mContext.resources.getString(R.string.labelSeeMore)
                    }
                }
                // NOTE : notify data change
                milestoneRowAdapter.notifyDataSetChanged()

            }


        }
    }

    /**
     * One row per map key, empty monthly keys included, since those are hidden rather than left
     * out.
     */
    override fun getItemCount(): Int {
        return hashmap.size
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =  MilestoneDetailRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ChildViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // elementAt walks the key set from its start on every bind, so rows follow the map's
        // iteration order.
        val keyName = hashmap.keys.elementAt(position)

        // The key comes from the map's own key set, so getValue finds a list for it.
        val valueList = hashmap.getValue(keyName)

        (holder as ChildViewHolder).bind(keyName,valueList,position)

   }
}
