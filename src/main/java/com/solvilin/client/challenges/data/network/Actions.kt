/*
 * Names the client actions challenge analytics logs, each with its logged string.
 */
package com.solvilin.client.challenges.data.network

/** What the client did, as ChallengeUtils.logChallenge logs it. */
enum class Actions(val value: String) {
    ActivateChallengeClick("activate_challenge_click"),
    PackageClick("package_click")
}
