package com.solvilin.client.challenges.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Sets, views or submits a challenge's daily goals (extras myChallengeInfo, goalButtonType as a
 * GoalButtonType ordinal, day once goals were set).
 */
class ChallengeGoalsActivity : AppCompatActivity()
