/*
 * Derives the device-local display fields of a booking at a digital location by shifting its
 * stored date and times out of the session's time zone. The start and end are each converted as
 * one date-time string and then split back into date and time. The zone acronym comes from the
 * device zone's long English name, with daylight time judged on the converted date.
 */
package com.solvilin.client.helpers

import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.getDate
import java.util.Locale
import java.util.TimeZone

/**
 * Session helpers shared by the booking screens.
 */
object SessionUtils {

    /**
     * Fills the digital* fields of a session held at a digital location: its date and times, given
     * in the session's zone, as wall-clock values of the device zone, and that zone's acronym.
     */
    fun setDataIfDigitalLocation(bookingInfo: MyBookingInfo): MyBookingInfo {
        // The date pattern has no space and comes before the time, so in each result the first
        // space separates date from time.
        val format = "${DateFormat.DateFormat2.value} ${DateFormat.TimeFormat4.value}"
        // Date and time are converted together, so a session that crosses midnight in the device
        // zone moves to the other date.
        val start = "${bookingInfo.sessionDate} ${bookingInfo.startTime}".convertTime(format, format, bookingInfo.timezone)
        val end = "${bookingInfo.sessionDate} ${bookingInfo.endTime}".convertTime(format, format, bookingInfo.timezone)
        bookingInfo.digitalSessionDate = start.substringBefore(" ")
        bookingInfo.digitalStartTime = start.substringAfter(" ")
        // The end keeps only its time, so a session whose end falls on the next device date still
        // shows under the start's date.
        bookingInfo.digitalEndTime = end.substringAfter(" ")
        val deviceZone = TimeZone.getDefault()
        val daylight = deviceZone.inDaylightTime(bookingInfo.digitalSessionDate.getDate(DateFormat.DateFormat2.value))
        bookingInfo.digitalTimeZone = deviceZone.getDisplayName(daylight, TimeZone.LONG, Locale.ENGLISH).getAcronyms()
        return bookingInfo
    }
}
