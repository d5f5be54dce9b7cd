/*
 * Shows challenge groups: each list item is a whole ArrayList of MyChallengeInfo, shown as one
 * section. Each section has a count header and a nested RecyclerView driven by
 * MyChallengesRowAdapter. The constructor's viewType is used for every position and selects both
 * the header wording and how the nested rows behave. The launcher, timer listener and
 * completed-content list are passed through unchanged to every nested row adapter.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.data.response.ContentCompletedInfo
import com.solvilin.client.databinding.MyChallengesBinding

class MyChallengesAdapter(
    private val mContext: Activity,
    private val viewType: Int,
    private val count: Int,
    private var myChallengesLauncher: ActivityResultLauncher<Intent>,
    private val timerUpdateListener: TimerUpdateListener?,
    private var contentCompletedList: ArrayList<ContentCompletedInfo>
) :
    ListAdapter<ArrayList<MyChallengeInfo>, MyChallengesAdapter.MyChallengesHolder>(
        MyChallengesDiffCallBack()
    ) {

    /**
     * Both checks use ArrayList equality, which compares the elements pairwise with their own
     * equals. So a group counts as the same item only when all of its entries match, and any
     * change replaces the whole section.
     */
    private class MyChallengesDiffCallBack : DiffUtil.ItemCallback<ArrayList<MyChallengeInfo>>() {
        override fun areItemsTheSame(
            oldItem: ArrayList<MyChallengeInfo>,
            newItem: ArrayList<MyChallengeInfo>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ArrayList<MyChallengeInfo>,
            newItem: ArrayList<MyChallengeInfo>
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every position returns the view type given to the constructor, so one adapter instance only
     * ever shows a single kind of section.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyChallengesHolder {
        val binding =
            MyChallengesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyChallengesHolder(binding)
    }

    override fun onBindViewHolder(holder: MyChallengesHolder, position: Int) {
        val myChallengesArray: ArrayList<MyChallengeInfo> = getItem(position)
        holder.bind(myChallengesArray)
    }

    inner class MyChallengesHolder(private val myChallengesBinding: MyChallengesBinding) :
        RecyclerView.ViewHolder(myChallengesBinding.root) {

        fun bind(myChallengesArray: ArrayList<MyChallengeInfo>) {
            // Only the Active and Attended ordinals set the header; any other viewType leaves the
            // header text unchanged.
            when {
                viewType == ChStatus.Active.ordinal -> {
                    // The plural string is used only when the size is above 1; e.g. 3 gives the
                    // plural form with 3, while 1 and 0 both give the singular form.
                    myChallengesBinding.challengesStatus.text =
                        if (myChallengesArray.size > 1) mContext.resources.getString(
                            R.string.tvActiveChallenges,
                            myChallengesArray.size
                        )
                        else mContext.resources.getString(
                            R.string.tvActiveChallenge,
                            myChallengesArray.size
                        )
                }
                viewType == ChStatus.Attended.ordinal -> {
                    myChallengesBinding.challengesStatus.text =
                        if (myChallengesArray.size > 1) mContext.resources.getString(
                            R.string.tvCompletedChallenges,
                            myChallengesArray.size
                        )
                        else mContext.resources.getString(
                            R.string.tvCompletedChallenge,
                            myChallengesArray.size
                        )
                }
            }
            // Each bind builds a new row adapter and layout manager, so a recycled holder never
            // keeps the rows of the group it showed before.
            val adapter = MyChallengesRowAdapter(
                myChallengesBinding.recyclerViewMyChallengeRow,
                mContext,
                viewType,
                myChallengesArray,
                myChallengesLauncher,
                timerUpdateListener,
                contentCompletedList
            )
            val linearLayoutManager =
                LinearLayoutManager(mContext)
            myChallengesBinding.recyclerViewMyChallengeRow.layoutManager = linearLayoutManager
            myChallengesBinding.recyclerViewMyChallengeRow.itemAnimator = DefaultItemAnimator()


            myChallengesBinding.recyclerViewMyChallengeRow.adapter = adapter

            // The divider view is made visible only when viewType is less than count; e.g.
            // viewType 0 with count 1 shows it, while viewType 1 with count 1 does not.
            if (viewType < count) {
                myChallengesBinding.view.visibility = View.VISIBLE
            }
        }
    }

}
