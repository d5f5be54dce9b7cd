/*
 * Shows a history of workout sessions, one row per AccuroFitSessionDataInfo. onBindViewHolder
 * takes the session at the given position and hands it to ChildViewHolder.bind. That method tints
 * the icons with the secondary colour and fills in calories, average heart rate, a label and the
 * start date. Tapping a row passes the session to the EtfListener given to the constructor.
 */
package com.solvilin.client.view.adapters.etfpod

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.databinding.EtfPodWorkoutsHistoryRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertLongTimeToString
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.view.callbacks.EtfListener

import java.util.ArrayList
import java.util.Locale

class EtfPodWorkoutDetailRowAdapter(
    private val mContext: Activity,
    private val etfPodHistorySessionListInfo: ArrayList<AccuroFitSessionDataInfo>,
    private val etfListener: EtfListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * As an inner class it can reach the adapter's etfListener for the row click.
     */
    inner class ChildViewHolder(private val etfPodRowBinding: EtfPodWorkoutsHistoryRowBinding) :
        RecyclerView.ViewHolder(etfPodRowBinding.root) {
        fun bind(etfPodHistoryDetails: AccuroFitSessionDataInfo, position: Int) {
            etfPodRowBinding.caloriesTextView.compoundDrawableTintList =
                ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            etfPodRowBinding.hrAvgTextView.compoundDrawableTintList =
                ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
            etfPodRowBinding.icEtfPodBadge.setColorFilter(Color.parseColor(ColorHelper.secondaryColor))
            // An alpha of 20 out of 255 gives a circle background of about 8% opacity in the
            // secondary colour.
            etfPodRowBinding.imageLayout.setCircleContainedDrawable(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(ColorHelper.secondaryColor),
                    20
                )
            )

            // Locale.US keeps a dot as the decimal separator on every device; for example, 123.456
            // is shown as "123.46".
            val cal = String.format(Locale.US, "%.2f", etfPodHistoryDetails.totalCalories)
            etfPodRowBinding.caloriesValuesTextView.text = cal
            etfPodRowBinding.hrAvgValueTextView.text =
                etfPodHistoryDetails.avgHeartRate.toString()

            // The time and the date both come from the first class member's workoutStartTime, so
            // classMembers must not be empty or the index throws.
            val time = convertLongTimeToString(
                etfPodHistoryDetails.classMembers[0].workoutStartTime,
                DateFormat.TimeFormat3.value
            )
            var workOutName = etfPodHistoryDetails.className
            // A class name that is the literal text "null" counts as missing, and only the time is
            // shown. Otherwise the label reads, for example, "Core • " followed by the time.
            workOutName =
                if (workOutName.equals("null") || workOutName == null) {
                    time
                } else {
                    workOutName + " \u2022 " + time
                }
            etfPodRowBinding.dateValueTextView.text = workOutName

            val date = convertLongTimeToString(
                etfPodHistoryDetails.classMembers[0].workoutStartTime,
                DateFormat.DateFormat29.value
            )
            // The date string is written to timeTextView, while the name and time label went to
            // dateValueTextView above.
            etfPodRowBinding.timeTextView.text = date

            etfPodRowBinding.mainLayout.setOnClickListener {
                etfListener.onSelectItem(true, etfPodHistoryDetails)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChildViewHolder(
            EtfPodWorkoutsHistoryRowBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val etfPodRowItem = etfPodHistorySessionListInfo[position]
        // The cast always holds because onCreateViewHolder only creates ChildViewHolder instances.
        val etfPodRowViewHolder = holder as ChildViewHolder
        etfPodRowViewHolder.bind(etfPodRowItem, position)
    }

    override fun getItemCount(): Int {
        return etfPodHistorySessionListInfo.size
    }

}
