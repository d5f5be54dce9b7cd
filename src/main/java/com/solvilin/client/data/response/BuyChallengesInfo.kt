package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A challenge the client may activate. matchedPackage is the bought package that grants it, null
 * when none does. Serializable: it travels in Intents and in HomeConCurrentApiCallInfo.
 */
data class BuyChallengesInfo(
    val entryID: String = "",
    val title: String = "",
    val matchedPackage: String? = null,
    val siteId: String = ""
) : Serializable
