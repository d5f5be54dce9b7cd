package com.solvilin.client.data.response

/**
 * Data of GET v2/client/challengeStats; no caller reads its fields yet.
 */
class ChallengeStatsInfo
