package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An item of the client's content list (GET v2/client/getContentList). For a video in progress
 * videoLength and seekTime give its length and how far it was watched. Serializable because
 * HomeConCurrentApiCallInfo holds these.
 */
data class ContentCompletedInfo(
    val contentID: String = "",
    val videoLength: Int = 0,
    val seekTime: Int = 0
) : Serializable
