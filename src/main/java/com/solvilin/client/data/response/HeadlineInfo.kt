package com.solvilin.client.data.response

/**
 * A CMS headline banner; buttonLink is a deep link or web address, empty for no button action.
 */
data class HeadlineInfo(
    val title: String = "",
    val subTitle: String = "",
    val image: String = "",
    val buttonText: String = "",
    val buttonLink: String = ""
)
