/*
 * Opens the goals screen from a row's set-your-goals control. It saves the tapped position under
 * clickedPosition, then reads the control's tag as a GoalButtonType ordinal. It launches
 * ChallengeGoalsActivity through the adapter's launcher with the challenge and that type; unlike
 * GoalClickListener, it never passes a day.
 */
package com.solvilin.client.challenges.view.adapters

import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.edit
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.activity.ChallengeGoalsActivity

internal class SetGoalsClickListener (
    private val prefs: SharedPreferences,
    private val position: Int,
    private val activeAndPendingChallengeHolder: MyChallengesRowAdapter.ActiveAndPendingChallengeHolder,
    private val adapter: MyChallengesRowAdapter,
    private val myChallengeInfo: MyChallengeInfo
): () -> Unit {
    override fun invoke() {
        prefs.edit {
            remove("clickedPosition").putInt(
                "clickedPosition",
                position
            )
        }
        // Throws if the tag is not an Int; by then the position has already been saved.
        val buttonType = activeAndPendingChallengeHolder.setYourGoals.tag as Int
        val challengeGoalsIntent = Intent(adapter.mContext, ChallengeGoalsActivity::class.java)
        challengeGoalsIntent.putExtra("myChallengeInfo", myChallengeInfo)
        challengeGoalsIntent.putExtra("goalButtonType", buttonType)
        adapter.myChallengesLauncher.launch(challengeGoalsIntent)
        adapter.mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}
