/*
 * Binds each milestone tier to one list row. A row shows the tier title, its achieved image loaded
 * through Glide, a card colour picked for the active theme, a range label and a progress state.
 * The state comes from comparing the fixed totalStreaks with the tier's min and max range. A tier
 * is completed when the total reaches max, in progress when min ≤ total < max and total > 0, and
 * otherwise not reached. A tier whose min equals max is treated as an open-ended top tier and
 * labelled "N+".
 */
package com.solvilin.client.streaks.view.adapters

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.databinding.TierProgressListRowBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.helpers.MethodHelper

class TierProgressAdapter(
    private val items: ArrayList<MilestonesInfo>,
    val context: Context,
    val totalStreaks: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG: String = "TierProgressAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            TierProgressListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ChildViewHolder.
        val streakItem: MilestonesInfo = items[position]
        (holder as ChildViewHolder).bind(streakItem)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    inner class ChildViewHolder(private val tierProgressListRowBinding: TierProgressListRowBinding) :
        RecyclerView.ViewHolder(tierProgressListRowBinding.root) {
        fun bind(streakItem: MilestonesInfo) {
            // Rows are recycled, so the progress area is hidden first and each branch below sets
            // it again. The status text shows unless the top tier's branch hides it.
            tierProgressListRowBinding.progressLayout.visibility = View.GONE
            tierProgressListRowBinding.tvInProgress.visibility = View.VISIBLE
            // Both backgrounds use grey0 with alpha 51 out of 255, which is about 20% opacity.
            tierProgressListRowBinding.imgNextStreakLayout.setCircleContainedDrawable(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey0), 51
                )
            )
            tierProgressListRowBinding.progressLayout.setRectangleContainedDrawable(
                ColorUtils.setAlphaComponent(
                    context.getColorCompat(R.color.grey0),
                    51
                ), 8f
            )
            tierProgressListRowBinding.tvNextStreaksName.text = streakItem.title
            showStreaksImage(streakItem.imageAchieved, tierProgressListRowBinding.imgViewNextStreak)
            setBackGroundColorStreakCard(streakItem.lightColorCode, streakItem.darkColorCode)

            // Example: a tier with min 52 and max 52 reads "52+ " followed by the weeks label,
            // while min 4 and max 11 reads "4 - 11 " followed by the label.
            if (streakItem.minStreakRange == streakItem.maxStreakRange) {
                tierProgressListRowBinding.tvNextStreaks.text =
                    streakItem.maxStreakRange.toString() + "+ " + context.resources.getString(R.string.labelWeeksStreak)
            } else {
                tierProgressListRowBinding.tvNextStreaks.text =
                    streakItem.minStreakRange.toString() + " - " + streakItem.maxStreakRange.toString() + " " + context.resources.getString(
                        R.string.labelWeeksStreak
                    )
            }

            // Example with totalStreaks 12: a 4–11 tier is completed and shows "11 / 11", a 12–20
            // tier is in progress and shows "12 / 20", and a 21–30 tier takes the final branch
            // with its progress area hidden.
            if (totalStreaks >= streakItem.maxStreakRange) {
                //Streak Completed
                if (streakItem.minStreakRange == streakItem.maxStreakRange) {
                    // For a reached top tier, the row shows the raw total instead of a fraction,
                    // for example "60 " plus the weeks label for a 52+ tier, and hides the status
                    // text.
                    tierProgressListRowBinding.progressLayout.visibility = View.VISIBLE
                    tierProgressListRowBinding.tvProgressValue.text =
                        totalStreaks.toString() + " " + context.getString(R.string.labelWeeksStreak)
                    tierProgressListRowBinding.tvInProgress.visibility = View.GONE
                } else {
                    tierProgressListRowBinding.progressLayout.visibility = View.VISIBLE
                    tierProgressListRowBinding.tvProgressValue.text =
                        streakItem.maxStreakRange.toString() + " / " + streakItem.maxStreakRange.toString()
                    tierProgressListRowBinding.tvInProgress.text =
                        context.getString(R.string.labelStreakCompleted)
                }

            } else if (totalStreaks >= streakItem.minStreakRange && totalStreaks < streakItem.maxStreakRange && totalStreaks > 0) {
                //Streak InProgress display progress bar
                tierProgressListRowBinding.progressLayout.visibility = View.VISIBLE
                // The totalStreaks > 0 condition keeps a total of 0 from ever counting as in
                // progress, even for a tier whose min is 0.
                tierProgressListRowBinding.tvProgressValue.text =
                    totalStreaks.toString() + " / " + streakItem.maxStreakRange.toString()
                tierProgressListRowBinding.tvInProgress.text =
                    context.getString(R.string.labelStreakInProgress)
            } else {
                //Streak Not Completed
                tierProgressListRowBinding.progressLayout.visibility = View.GONE
            }
        }

        private fun showStreaksImage(image: String?, imageView: ImageView) {
            Glide.with(context).load(image).into(imageView)
        }

        /**
         * An isDarkLightTheme value of 0 forces the light colour and 1 forces the dark colour. Any
         * other value, or a null from a missing application context, falls back to the system
         * night-mode flag. A code that fails isValidHexColorCode becomes black, so
         * Color.parseColor never receives a string that the check rejects.
         */
        private fun setBackGroundColorStreakCard(lightModeColor: String?, darkModeColor: String?) {
            var colorCodeString = lightModeColor
            val isDarkLightTheme =
                OFSApplication.context?.resources?.getInteger(R.integer.isDarkLightTheme)

            if (isDarkLightTheme != null && isDarkLightTheme == 0) {
                //Use the value of the first color
                colorCodeString = lightModeColor
            } else if (isDarkLightTheme != null && isDarkLightTheme == 1) {
                //Use the value of the second color
                colorCodeString = darkModeColor
            } else if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                == Configuration.UI_MODE_NIGHT_YES
            ) {
                //Use the value of the second color
                colorCodeString = darkModeColor
            }
            if (!MethodHelper.isValidHexColorCode(colorCodeString)) {
                colorCodeString = "#000000"
            }
            tierProgressListRowBinding.cardViewNextStreaks.setCardBackgroundColor(
                Color.parseColor(colorCodeString)
            )
        }
    }
}
