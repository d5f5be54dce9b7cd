package com.solvilin.client.data.response

/**
 * An instructor who gives private sessions (GET /v2/site/privateInstructors); instructorProfile is
 * the picture's URL, empty when there is none.
 */
data class InstructorInfo(
    val instructorID: String = "",
    val instructorName: String = "",
    val instructorProfile: String = ""
)
