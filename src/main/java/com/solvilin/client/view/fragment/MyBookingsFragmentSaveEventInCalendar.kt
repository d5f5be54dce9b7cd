package com.solvilin.client.view.fragment

import com.solvilin.client.data.response.MyBookingInfo

fun MyBookingsFragment.saveEventInCalendar(schedule: MyBookingInfo, event: String?){
    // A null event identifier is stored as an empty string. Arguments must keep saveCalEvents'
    // parameter order.
    saveCalEvents(
        schedule.sessionName, //Session Name
        schedule.startTime, // Start Time
        schedule.endTime, //End Time
        schedule.sessionDate, //Session Date
        schedule.timezone, //Timezone
        schedule.bookingID, //Booking ID of the selected session
        event ?: "",
        schedule.sessionID  //Session ID
    )
}
