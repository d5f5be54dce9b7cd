package com.solvilin.client.data.response

/**
 * A page of the landing walkthrough, shown by order; mediaID is a video URL, empty for an image
 * page.
 */
data class Walkthrough(
    val order: Int = 0,
    val mediaID: String = "",
    val image: String = "",
    val title: String = "",
    val subTitle: String = ""
)
