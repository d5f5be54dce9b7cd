package com.solvilin.client.challenges.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The goals and assessments a challenge's days hold (extra myChallengeInfo).
 */
class ChallengeHistoryActivity : AppCompatActivity()
