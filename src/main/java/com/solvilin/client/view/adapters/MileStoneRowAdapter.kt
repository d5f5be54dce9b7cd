/*
 * Fills a four-column milestone grid, reading the expand state from the first item instead of
 * keeping it in the adapter. getItemCount caps the count at COLLAPSED_COUNT while the first
 * milestone's seeMoreSelected is false. After that flag changes, the adapter must be notified for
 * the grid to grow or shrink. Each cell's badge and title colour depend only on achieved.
 */
package com.solvilin.client.view.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.CoreMilestonesInfo
import com.solvilin.client.databinding.MilestoneRowItemBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable

/**
 * The grid of one milestone group: one cell per milestone, its badge in the secondary colour once
 * achieved and faint grey until then. Until the group is expanded (seeMoreSelected on its first
 * milestone, set by MileStoneDetailAdapter's "See more") only the first row of four shows.
 */
class MileStoneRowAdapter(
    val mContext: FragmentActivity,
    private val items: ArrayList<CoreMilestonesInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        // One row of the four-column grid
        private const val COLLAPSED_COUNT = 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MilestoneRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // For example, seven milestones collapsed give 4 and expanded give 7. Three collapsed give
        // 3. An empty list gives 0 without reading items[0].
        return if (items.isNotEmpty() && !items[0].seeMoreSelected) minOf(items.size, COLLAPSED_COUNT) else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChildViewHolder).bind(items[position])
    }

    inner class ChildViewHolder(private val milestoneRowItemBinding: MilestoneRowItemBinding) :
        RecyclerView.ViewHolder(milestoneRowItemBinding.root) {
        fun bind(milestone: CoreMilestonesInfo) {
            milestoneRowItemBinding.milestoneTitle.text = milestone.title
            if (milestone.achieved) {
                // The secondary colour comes as a string, and Color.parseColor throws if it is not
                // a colour string it accepts.
                milestoneRowItemBinding.milestoneBadge.setCircleContainedDrawable(Color.parseColor(ColorHelper.getSecondaryColor()))
                milestoneRowItemBinding.milestoneTitle.setTextColor(mContext.getColorCompat(R.color.blackAndWhiteColor))
            } else {
                // An alpha of 51 out of 255 gives about 20% opacity: a faint grey disc.
                milestoneRowItemBinding.milestoneBadge.setCircleContainedDrawable(
                    ColorUtils.setAlphaComponent(mContext.getColorCompat(R.color.grey64), 51)
                )
                // The title and badge both use grey64, so a milestone not yet achieved reads as
                // one muted cell.
                milestoneRowItemBinding.milestoneTitle.setTextColor(mContext.getColorCompat(R.color.grey64))
            }
        }
    }
}
