/*
 * Opens the assessment screen for one challenge day when a row is tapped. Called as a function, it
 * first saves the tapped row position in preferences under clickedPosition. It then builds an
 * Intent carrying the challenge and the day, and launches it through the adapter's result
 * launcher, so the result comes back to the adapter.
 */
package com.solvilin.client.challenges.view.adapters

import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.activity.ChallengeAssessmentActivity

internal class AssessmentClickListener (
    private val prefs: SharedPreferences,
    private val position: Int,
    private val adapter: MyChallengesRowAdapter,
    private val myChallengeInfo: MyChallengeInfo,
    private val day: Long
): () -> Unit {
    override fun invoke() {

        // Remove and put happen in one edit, which leaves just the new value; the edit is applied
        // when the block ends.
        prefs.edit {
            remove("clickedPosition").putInt(
                "clickedPosition",
                position
            )
        }
        val challengeAssessmentIntent = Intent(adapter.mContext, ChallengeAssessmentActivity::class.java)
        challengeAssessmentIntent.putExtra("myChallengeInfo", myChallengeInfo)
        // Stored as an Int extra; toInt keeps only the low 32 bits of the Long.
        challengeAssessmentIntent.putExtra("day", day.toInt())
        adapter.myChallengesLauncher.launch(challengeAssessmentIntent)
        // Called after launch, so these enter and exit animations replace the default transition.
        adapter.mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
