/*
 * Supplies one section of a sectioned RecyclerView. The library calls getHeaderViewHolder and
 * getItemViewHolder with views inflated from sectionParameters, then the bind methods fill them.
 * The header shows the section's date reformatted from DateFormat2 to DateFormat6. Each row shows
 * a booking's name, device-zone time range, instructor, room and status, and hides the lines that
 * have nothing to show.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertCalendarTimeToAmFormat
import com.solvilin.client.extensions.convertDate
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * One date of the bookings list: a header with the date `title` (yyyy-MM-dd) and one row per
 * booking, in the layouts `sectionParameters` names.
 */
class MyBookingsAdapter(
    activity: Activity,
    private val title: String,
    private val myBookingList: List<MyBookingInfo>,
    sectionParameters: SectionParameters
) : Section(sectionParameters) {

    override fun getContentItemsTotal(): Int {
        return myBookingList.size
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without this id fail as soon as the holder is built, not later at
         * bind time.
         */
        val tvSectionDate = view.findViewById<TextView>(R.id.tvSectionDate)!!
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSessionName = itemView.findViewById<TextView>(R.id.tvSessionName)!!
        val tvTime = itemView.findViewById<TextView>(R.id.tvTime)!!
        val tvInstructor = itemView.findViewById<TextView>(R.id.tvInstructor)!!
        val tvRoom = itemView.findViewById<TextView>(R.id.tvRoom)!!
        val tvBookingStatus = itemView.findViewById<TextView>(R.id.tvBookingStatus)!!
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as HeaderViewHolder).tvSectionDate.text =
            convertDate(title, DateFormat.DateFormat2.value, DateFormat.DateFormat6.value)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val booking = myBookingList[position]
        itemHolder.tvSessionName.text = booking.sessionName
        // The digital* times are the ones shown on the device (see MyBookingsViewModel).
        itemHolder.tvTime.text = "${booking.digitalStartTime.convertCalendarTimeToAmFormat()} - " +
                "${booking.digitalEndTime.convertCalendarTimeToAmFormat()} ${booking.digitalTimeZone}".trim()
        itemHolder.tvInstructor.text = booking.instructor
        // An empty instructor or room hides its line with GONE so the row leaves no blank gap.
        // VISIBLE must be set back each time because holders are reused across bookings.
        itemHolder.tvInstructor.visibility = if (booking.instructor.isEmpty()) View.GONE else View.VISIBLE
        itemHolder.tvRoom.text = booking.roomName
        itemHolder.tvRoom.visibility = if (booking.roomName.isEmpty()) View.GONE else View.VISIBLE
        // Only a status other than booked (a waitlist place, say) is called out on the row.
        itemHolder.tvBookingStatus.text = booking.bookingStatus
        // The comparison is exact and case-sensitive, so only the lowercase string booked hides
        // the status.
        itemHolder.tvBookingStatus.visibility =
            if (booking.bookingStatus == "booked") View.GONE else View.VISIBLE
    }
}
