/*
 * Shows a list of challenges the user can activate, one row per BuyChallengesInfo. The row's
 * height is set to its content's measured height, and the row shows the title, a membership line
 * and an activate button. A tap first checks the app version and, when MethodHelper.versionCheck
 * asks for it, shows an update alert whose callback continues into buttonClick. buttonClick then
 * either shows a no-internet toast or logs the click, records the source type in preferences and
 * opens ChallengeDetailActivity with the challenge's id and package.
 */
package com.solvilin.client.challenges.view.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.Actions
import com.solvilin.client.challenges.data.network.AppScreen
import com.solvilin.client.challenges.data.network.SourceType
import com.solvilin.client.challenges.helpers.ChallengeUtils
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.data.response.BuyChallengesInfo
import com.solvilin.client.databinding.ActivateChallengeRowLayoutBinding
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener

class ActivateChallengesRowAdapter(
    private val mContext: FragmentActivity,
    private var buyChallengeList: ArrayList<BuyChallengesInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the item from the most recent onBindViewHolder call; it is overwritten on every bind,
     * so the row holders read their data from the argument passed to bind rather than from this
     * field.
     */
    private var buyChallengeInfo: BuyChallengesInfo? = null

    companion object {
        const val TAG = "HomeActivateChallengesRowAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ActivateChallengeRowLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return buyChallengeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Grow the row when its content needs more height than it was laid out with
        holder.itemView.post {
            // The exact current width and an UNSPECIFIED height make measure report the content's
            // natural height for that width; e.g. a row laid out at 120px whose text now needs
            // 160px measures 160.
            val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(holder.itemView.width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            holder.itemView.measure(widthMeasureSpec, heightMeasureSpec)
            // The row takes its content's height whenever that differs, so a recycled row that was
            // grown for longer content shrinks again.
            if (holder.itemView.measuredHeight != holder.itemView.height) {
                // Reassigning layoutParams, rather than only changing the height, makes the view
                // request a new layout so the new height takes effect.
                val layoutParams = holder.itemView.layoutParams
                layoutParams.height = holder.itemView.measuredHeight
                holder.itemView.layoutParams = layoutParams
            }
        }
        // The item is looked up by adapter position on each bind, so a recycled holder shows
        // whatever item sits at its new position.
        buyChallengeInfo = buyChallengeList[position]
        (holder as ChildViewHolder).run {
            if (buyChallengeInfo != null) {
                bind(buyChallengeInfo!!)
            }
        }
    }

    inner class ChildViewHolder(private val binding: ActivateChallengeRowLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(buyChallengeInfo: BuyChallengesInfo) {
            binding.challengeTitle.text = buyChallengeInfo.title
            // A null matchedPackage leaves the membership label empty.
            if (buyChallengeInfo.matchedPackage != null) {
                binding.challengeMembershipName.text =
                    mContext.resources.getString(
                        R.string.labelYourGrantsYouaccess,
                        buyChallengeInfo.matchedPackage
                    )
            } else {
                binding.challengeMembershipName.text = ""
            }
            // The button style is applied again on every bind so that recycled rows look the same.
            mContext.setSecondaryColorContainedButton(binding.btnActivateChallenges)
            binding.btnActivateChallenges.setOnSingleClickListener {
                // The first value of the result decides whether the update alert appears; the
                // second and third values are passed to the alert unchanged.
                val versionStatus = MethodHelper.versionCheck()
                if (versionStatus.first) {
                    MethodHelper.showUpdateAlert(
                        mContext,
                        versionStatus.second,
                        versionStatus.third
                    ) {
                        // Here buttonClick is passed as the alert's callback, so activation does
                        // not start until that callback runs.
                        buttonClick(buyChallengeInfo)
                    }
                } else {
                    buttonClick(buyChallengeInfo)
                }
            }
        }
    }

    /**
     * Receives the item captured when the row was bound, so a tap always acts on the challenge
     * that row shows.
     */
    fun buttonClick(buyChallengeInfo: BuyChallengesInfo) {
        if (MethodHelper.isConnectingToInternet()) {
            // The click is logged only when a package is matched, because the log call takes that
            // package as a non-null argument.
            buyChallengeInfo.matchedPackage?.let { matchedPackage ->
                ChallengeUtils.logChallenge(
                    Actions.ActivateChallengeClick.value,
                    AppScreen.Home.value,
                    matchedPackage, ""
                )
            }
            // The source type is saved to preferences under "chSourceType" before the detail
            // screen is started.
            val mPrefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            PreferenceHelper.set(
                mPrefs,
                "chSourceType",
                SourceType.Activate.value
            )
            val intent = Intent(mContext, ChallengeDetailActivity::class.java)
            intent.putExtra("challengeId", buyChallengeInfo.entryID)
            // If matchedPackage is null, this extra is stored as null.
            intent.putExtra("matchedPackage", buyChallengeInfo.matchedPackage)
            intent.putExtra("isActivateChallenge", true)
            mContext.startActivity(intent)
            // The custom enter and exit animations replace the default transition for this launch.
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        } else {
            // With no connection, nothing is logged or stored and no screen is opened; only the
            // toast appears.
            Toast.makeText(
                mContext,
                mContext.resources.getString(R.string.noInternetLongText),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
