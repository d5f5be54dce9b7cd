package com.solvilin.client.data.response

/**
 * A question of the contactless check-in form. fieldValue holds the client's answer and isCheckIn
 * whether that answer lets the client check in; both are set on the device.
 */
data class ContactLessFormInfo(
    var fieldValue: String = "",
    var isCheckIn: Boolean = false
)
