package com.solvilin.client.data.response

/**
 * A site's contactless check-in setup (GET /v2/site/contactlessCheckin): the questionnaire, the
 * policies to accept, and whether the site checks in without questions.
 */
data class ContactLessCheckInInfo(
    val contactlessForm: ArrayList<ContactLessFormInfo> = ArrayList(),
    val policies: ArrayList<PoliciesInfo> = ArrayList(),
    val noQuestionnaireCheckin: Boolean = false
)
