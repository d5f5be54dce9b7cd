/*
 * Opens the goals screen from a challenge row's goal button. The button's tag holds a
 * GoalButtonType ordinal. The tag is read at tap time rather than when the listener is built, so a
 * tag changed after binding is honoured. After saving the tapped position under clickedPosition,
 * the listener launches ChallengeGoalsActivity through the adapter's launcher with the challenge,
 * the button type and, except for Set, the day.
 */
package com.solvilin.client.challenges.view.adapters

import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.activity.ChallengeGoalsActivity
import com.solvilin.client.challenges.view.activity.GoalButtonType

internal class GoalClickListener (
    private val activeAndPendingChallengeHolder: MyChallengesRowAdapter.ActiveAndPendingChallengeHolder,
    private val prefs: SharedPreferences,
    private val position: Int,
    private val adapter: MyChallengesRowAdapter,
    private val myChallengeInfo: MyChallengeInfo,
    private val day: Long
): () -> Unit {
    override fun invoke() {
        // The cast throws if the tag is unset or not an Int, so the row must be tagged before it
        // can be tapped.
        val buttonType = activeAndPendingChallengeHolder.goalButton.tag as Int
        prefs.edit {
            remove("clickedPosition").putInt(
                "clickedPosition",
                position
            )
        }
        val challengeGoalsIntent = Intent(adapter.mContext, ChallengeGoalsActivity::class.java)
        challengeGoalsIntent.putExtra("myChallengeInfo", myChallengeInfo)
        challengeGoalsIntent.putExtra("goalButtonType", buttonType)
        // The day is only relevant once a goal has already been set
        if (buttonType != GoalButtonType.Set.ordinal) {
            challengeGoalsIntent.putExtra("day", day.toInt())
        }
        adapter.myChallengesLauncher.launch(challengeGoalsIntent)
        adapter.mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
