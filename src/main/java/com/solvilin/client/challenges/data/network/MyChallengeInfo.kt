package com.solvilin.client.challenges.data.network

import java.io.Serializable

/**
 * One of the client's challenges, with its goals, assessments and articles and what the client has
 * done of them so far. Names follow the backend's JSON. Serializable: it travels in Intents to the
 * challenge screens.
 */
data class MyChallengeInfo(
    val challenge_title: String = "",
    /** One of the ChStatus values. */
    val challenge_status: String = "",
    /** The start in UTC, as DateFormat33 writes it. */
    val challenge_start_date: String = "",
    /** In days. */
    val challenge_duration: Int = 0,
    /** Names of the packages that grant the challenge. */
    val package_names: ArrayList<String> = ArrayList(),
    val articles: ArrayList<ChallengeArticlesInfo> = ArrayList(),
    val goals: ArrayList<ChallengeGoalInfo> = ArrayList(),
    /** Days on which goals were submitted, day 1 being the start day. */
    val dailyGoals: ArrayList<ChallengeDayInfo> = ArrayList(),
    /** Names of the metrics the challenge's assessments ask for. */
    val assessments: ArrayList<String> = ArrayList(),
    /** Challenge days that ask for an assessment. */
    val assessment_days: ArrayList<Int> = ArrayList(),
    /** Days on which an assessment was submitted. */
    val dailyAssessment: ArrayList<ChallengeDayInfo> = ArrayList(),
    val attendence_achieved: Int = 0,
    val attendence_goal: Int = 0
) : Serializable

/** A CMS article of a challenge, by its Contentful entry id. */
data class ChallengeArticlesInfo(val id: String = "") : Serializable

/** A goal the challenge offers; isSelected when the client chose it. */
data class ChallengeGoalInfo(val isSelected: Boolean = false) : Serializable

/** A challenge day on which the client submitted something. */
data class ChallengeDayInfo(val day: Int = 0) : Serializable
