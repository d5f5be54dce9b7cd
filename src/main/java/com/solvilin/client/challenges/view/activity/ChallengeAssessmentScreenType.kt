/*
 * Modes of the assessment screen; editing is the only one here.
 */
package com.solvilin.client.challenges.view.activity

/** How ChallengeAssessmentActivity opens, given as its "gracePeriod" extra. */
enum class ChallengeAssessmentScreenType {
    EditAssessment
}
