/*
 * Lists the goal button actions; their ordinals travel as ints, so order matters.
 */
package com.solvilin.client.challenges.view.activity

/**
 * What a challenge row's goal button does; its ordinal is the button's tag and the
 * "goalButtonType" extra of ChallengeGoalsActivity.
 */
enum class GoalButtonType {
    Set,
    Submit,
    Edit,
    View,
    History
}
