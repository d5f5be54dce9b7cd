package com.solvilin.client.challenges.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * A challenge day's assessment (extras myChallengeInfo, day; gracePeriod a
 * ChallengeAssessmentScreenType when an assessment already given is edited).
 */
class ChallengeAssessmentActivity : AppCompatActivity()
