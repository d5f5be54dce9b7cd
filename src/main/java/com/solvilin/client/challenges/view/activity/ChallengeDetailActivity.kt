package com.solvilin.client.challenges.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * A challenge's details: of one of the client's challenges (extras myChallengeInfo,
 * onlyShowChDetails), or of a bought one to activate (extras challengeId, matchedPackage,
 * isActivateChallenge).
 */
class ChallengeDetailActivity : AppCompatActivity()
