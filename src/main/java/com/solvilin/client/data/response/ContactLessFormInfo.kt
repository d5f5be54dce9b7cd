package com.solvilin.client.data.response

/**
 * A question of the contactless check-in form. fieldValue holds the client's answer and isCheckIn
 * whether that answer lets the client check in; both are set on the device.
 * fieldName is the answer's key in the post, fieldLabel the question, fieldOptions its choices and
 * checkInOptions the choices that let the client check in.
 */
data class ContactLessFormInfo(
    val fieldName: String = "",
    val fieldLabel: String = "",
    val fieldOptions: ArrayList<String> = ArrayList(),
    val checkInOptions: ArrayList<String> = ArrayList(),
    var fieldValue: String = "",
    var isCheckIn: Boolean = false
)
