package com.solvilin.client.data.response

/**
 * A booking of the client (GET v2/client/futureBookings). Date and times are in the session's
 * timezone; the digital* fields hold them as shown on the device and are filled there.
 */
data class MyBookingInfo(
    val bookingID: String = "",
    val sessionID: String = "",
    val sessionName: String = "",
    val sessionDate: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val timezone: String = "",
    val sessionLocationType: String = "",
    val bookingStatus: String = "",
    val buddyID: String = "",
    val roomName: String = "",
    val instructor: String = "",
    val zoomJoinURL: String = "",
    val address: String = "",
    var digitalSessionDate: String = "",
    var digitalStartTime: String = "",
    var digitalEndTime: String = "",
    var digitalTimeZone: String = ""
)
