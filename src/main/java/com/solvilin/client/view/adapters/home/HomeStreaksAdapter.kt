/*
 * Fills one RecyclerView row from a streak summary: a week-count badge styled by how long the
 * streak is, a tier picked from the item's range list that sets the title and accent colour, a
 * progress ring animated by the current week, and a details link that opens StreaksActivity.
 * onBindViewHolder hands each item to the inner holder's bind, which also reads the adapter's
 * context and its one-shot reloadChart flag. Because rows are recycled, bind sets and unsets every
 * visibility and layout choice each time. The ring's change listener marks milestone dots when
 * reported progress lands near each ring target.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.HomeStreaksInfo
import com.solvilin.client.databinding.HomeStreaksAdapterRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.widgets.CircularSeekBar
import com.solvilin.client.view.widgets.setOnSingleClickListener

import com.solvilin.client.streaks.view.activity.StreaksActivity

/**
 * mContext is a FragmentActivity because it serves both for resources and colours and for starting
 * StreaksActivity with a custom transition.
 */
class HomeStreaksAdapter(private val mContext: FragmentActivity) : ListAdapter<HomeStreaksInfo, HomeStreaksAdapter.StreaksViewHolder>(ContentBannerDiffCallBack()) {
    /**
     * Starts as a default-constructed item and is replaced on every bind; nothing else in this
     * class reads it.
     */
    private var homeStreaksInfo = HomeStreaksInfo()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreaksViewHolder {
        // Inflated with attachToParent false, because RecyclerView adds the row view to the parent
        // itself.
        return StreaksViewHolder(HomeStreaksAdapterRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StreaksViewHolder, position: Int) {
        // Kept in the adapter field. It always holds the most recently bound item.
        homeStreaksInfo = getItem(position)
        holder.bind(homeStreaksInfo)
    }

    /**
     * Declared inner so bind can use mContext and the adapter-wide reloadChart flag.
     */
    inner class StreaksViewHolder(private val rowBinding: HomeStreaksAdapterRowBinding) : RecyclerView.ViewHolder(rowBinding.root) {
        // The layout's own params, put back when a row that showed the configuration warning is
        // rebound with a matching tier.
        private val weekCalenderParams = rowBinding.tvWeekCalender.layoutParams

        fun bind(streaksData: HomeStreaksInfo) {
            // The ring only shows progress; with touch off, it changes only through
            // animateProgress below.
            rowBinding.circularSeekBar.setIsTouchEnabled(false)
            val currentWeek = streaksData.currentWeek
            val totalStreaks = streaksData.totalStreaks
            // The colour stays at this default when no tier matches, when the theme integer is
            // null or not 0, 1 or 2, or when system mode reports a night flag other than yes or
            // no.
            var streaksColorCode = "#4DC57B"
            // Three badge styles: zero or negative totals are grey with a faint fill (alpha 20 of
            // 255). A total of 1 and larger totals share the green style (alpha 200) but use
            // different label strings, labelWeeks for 1 and labelWeeksStr above 1.
            if (totalStreaks <= 0) {
                rowBinding.tvWeekCalender.text = totalStreaks.toString() + " " + mContext.resources.getString(R.string.labelWeeks)
                rowBinding.tvWeekCalender.setTextColor(mContext.getColorCompat(R.color.grey64))
                TextViewCompat.setCompoundDrawableTintList(rowBinding.tvWeekCalender, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.grey64)))
                rowBinding.tvWeekCalender.setRectangleOutlinedDrawable(1, ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.grey64), 20), ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.grey64), 20), 12f)
            } else if (streaksData.totalStreaks == 1) {
                rowBinding.tvWeekCalender.text = totalStreaks.toString() + " " + mContext.resources.getString(R.string.labelWeeks)
                rowBinding.tvWeekCalender.setTextColor(mContext.getColorCompat(R.color.black))
                TextViewCompat.setCompoundDrawableTintList(rowBinding.tvWeekCalender, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.streaksWeekGreenDark)))
                rowBinding.tvWeekCalender.setRectangleOutlinedDrawable(1, ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.streaksGreenDark), 200), ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.streaksGreenDark), 200), 12f)
            } else {
                rowBinding.tvWeekCalender.text = totalStreaks.toString() + " " + mContext.resources.getString(R.string.labelWeeksStr)
                rowBinding.tvWeekCalender.setTextColor(mContext.getColorCompat(R.color.black))
                TextViewCompat.setCompoundDrawableTintList(rowBinding.tvWeekCalender, ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.streaksWeekGreenDark)))
                rowBinding.tvWeekCalender.setRectangleOutlinedDrawable(1, ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.streaksGreenDark), 200), ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.streaksGreenDark), 200), 12f)
            }
            // Color.parseColor throws IllegalArgumentException if ColorHelper.secondaryColor is
            // not a parseable colour string.
            rowBinding.tvDetails.compoundDrawableTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            rowBinding.tvDetails.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            // A tier matches when the total lies in its inclusive min..max range, or when min
            // equals max and the total is at or above it, which leaves the top tier open-ended.
            // With tiers 1..3 and 4..4, a total of 7 matches only 4..4, through the second clause.
            // Tiers whose min exceeds max never match. When several tiers match, only the first is
            // used.
            val list = streaksData.streaksListInfo.filter {
                (totalStreaks in (it.minStreakRange..it.maxStreakRange)) || (it.minStreakRange == it.maxStreakRange && totalStreaks >= it.minStreakRange)
            }
            if (list.isNotEmpty()) {
                // Undoes what the configuration warning below sets on a row that showed it before.
                rowBinding.alertIcon.visibility = View.GONE
                rowBinding.tvConfigurationIssue.visibility = View.GONE
                rowBinding.tvProgress.visibility = View.VISIBLE
                rowBinding.tvExpert.visibility = View.VISIBLE
                rowBinding.tvDetails.visibility = View.VISIBLE
                rowBinding.tvWeekCalender.layoutParams = weekCalenderParams
                // Theme setting: 0 = forced light, 1 = forced dark, 2 = follow system
                when (OFSApplication.getContext()?.resources?.getInteger(R.integer.isDarkLightTheme)) {
                    0 -> {
                        LogEx.d("StreaksActivity", "Force Light Theme")
                        streaksColorCode = list.first().lightColorCode
                    }
                    1 -> {
                        LogEx.d("StreaksActivity", "Force Dark Theme")
                        streaksColorCode = list.first().darkColorCode
                    }
                    2 -> {
                        LogEx.d("StreaksActivity", "Default System Theme")
                        when (mContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                            Configuration.UI_MODE_NIGHT_YES -> {
                                streaksColorCode = list.first().darkColorCode
                            }
                            Configuration.UI_MODE_NIGHT_NO -> {
                                streaksColorCode = list.first().lightColorCode
                            }
                        }
                    }
                }
                // The title and colour both come from the first matching tier.
                rowBinding.tvExpert.text = list.first().title
            } else {
                // No tier covers the total: tier details are hidden, a warning is shown, and the
                // badge is moved below the warning text.
                rowBinding.alertIcon.visibility = View.VISIBLE
                rowBinding.tvConfigurationIssue.visibility = View.VISIBLE
                rowBinding.tvProgress.visibility = View.GONE
                rowBinding.tvExpert.visibility = View.GONE
                rowBinding.tvDetails.visibility = View.GONE
                // New RelativeLayout params are set only under a RelativeLayout parent; with any
                // other parent the badge keeps its current params.
                if (rowBinding.tvWeekCalender.parent is RelativeLayout) {
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    params.addRule(RelativeLayout.BELOW, rowBinding.tvConfigurationIssue.id)
                    rowBinding.tvWeekCalender.layoutParams = params
                }
            }
            // The check runs before any parseColor call on this value, because tier colours come
            // from the item's data; an invalid code falls back to black.
            val isValidHexColorCode = MethodHelper.isValidHexColorCode(streaksColorCode)
            if (isValidHexColorCode) {
                println("$streaksColorCode is a valid hex color code.")
            } else {
                println("$streaksColorCode is not a valid hex color code.")
                streaksColorCode = "#000000"
            }
            // reloadChart is set once per adapter and cleared by the first bind, so only that bind
            // animates the ring. Later binds, including recycled rows, leave the ring as it was.
            // For example, currentWeek 2 animates from 0 to 69 over 1000 ms. Zero or negative
            // weeks set 0 in 1 ms.
            if (reloadChart) {
                reloadChart = false
                if (currentWeek == 1) {
                    rowBinding.circularSeekBar.circleProgressColor = Color.parseColor(streaksColorCode)

                    rowBinding.getStartedText.text = mContext.resources.getString(R.string.labelKeepWorking)
                    // Only weeks of 3 or more set tvCompleted; weeks 1 and 2 leave it as it was.
                    rowBinding.circularSeekBar.animateProgress(0, 31, 1000L)
                } else if (currentWeek == 2) {
                    rowBinding.circularSeekBar.circleProgressColor = Color.parseColor(streaksColorCode)

                    rowBinding.getStartedText.text = mContext.resources.getString(R.string.labelKeepWorking)
                    rowBinding.circularSeekBar.animateProgress(0, 69, 1000L)
                } else if (currentWeek >= 3) {
                    rowBinding.circularSeekBar.circleProgressColor = Color.parseColor(streaksColorCode)

                    rowBinding.getStartedText.text = mContext.resources.getString(R.string.labelGreatWork)
                    rowBinding.tvCompleted.text = mContext.resources.getString(R.string.labelCircleCompleted)
                    rowBinding.circularSeekBar.animateProgress(0, 100, 1000L)
                } else {
                    rowBinding.circularSeekBar.animateProgress(0, 0, 1L)
                }
            }

            // Set on every bind, replacing the previous listener, so the captured streaksColorCode
            // is the one validated for this item. The windows 30..33, 68..70 and 96..100 bracket
            // the targets 31, 69 and 100. A target of 31 marks secondPoint, 69 marks thirdPoint,
            // and 100 marks firstPoint.
            rowBinding.circularSeekBar.setOnSeekBarChangeListener(object : CircularSeekBar.OnCircularSeekBarChangeListener {
                override fun onProgressChanged(seekBar: CircularSeekBar, progress: Int, fromUser: Boolean) {
                    Log.d("ContentValues", "onProgressChanged: $progress")
                    if (progress in 30..33) {
                        // The non-null cast below needs a layer with id selectCircle in
                        // streak_is_select; otherwise it throws.
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.streak_is_select) as LayerDrawable?
                        val circle = drawable?.findDrawableByLayerId(R.id.selectCircle) as GradientDrawable
                        circle.setColor(Color.parseColor(streaksColorCode))
                        rowBinding.secondPoint.setImageResource(R.drawable.streak_is_select)
                    } else if (progress in 68..70) {
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.streak_is_select) as LayerDrawable?
                        val circle = drawable?.findDrawableByLayerId(R.id.selectCircle) as GradientDrawable
                        circle.setColor(Color.parseColor(streaksColorCode))
                        rowBinding.thirdPoint.setImageResource(R.drawable.streak_is_select)
                    } else if (progress in 96..100) {
                        val drawable = ContextCompat.getDrawable(mContext, R.drawable.streak_is_select) as LayerDrawable?
                        val circle = drawable?.findDrawableByLayerId(R.id.selectCircle) as GradientDrawable
                        circle.setColor(Color.parseColor(streaksColorCode))
                        rowBinding.firstPoint.setImageResource(R.drawable.streak_is_select)
                    }
                }

                override fun onStartTrackingTouch(circularSeekBar: CircularSeekBar?) {
                    Log.d("ContentValues", "onProgressChanged: $circularSeekBar")
                }

                override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
                }
            })

            // Sends the total and the item's full tier list, not only the matched tier, to
            // StreaksActivity.
            rowBinding.tvDetails.setOnSingleClickListener {
                val intent = Intent(mContext, StreaksActivity::class.java)
                intent.putExtra(IntentsConstants.TOTAL_STREAK, totalStreaks)
                intent.putExtra(IntentsConstants.STREAK_LIST_INFO, streaksData.streaksListInfo)
                mContext.startActivity(intent)
                // Called right after startActivity, so the activity_in and activity_out animations
                // apply to this transition.
                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * Both checks use equals, so an item whose contents change counts as a different item and
     * DiffUtil reports a removal plus an insertion, not a change.
     */
    private class ContentBannerDiffCallBack : DiffUtil.ItemCallback<HomeStreaksInfo>() {
        override fun areItemsTheSame(oldItem: HomeStreaksInfo, newItem: HomeStreaksInfo): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: HomeStreaksInfo, newItem: HomeStreaksInfo): Boolean {
            return (oldItem == newItem)
        }
    }

    /**
     * The property is declared last, but it is set when the adapter is built, before any bind
     * runs; it is never set back to true.
     */
    private var reloadChart = true
}
