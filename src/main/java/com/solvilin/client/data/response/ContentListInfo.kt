package com.solvilin.client.data.response

/**
 * The client's content list (GET v2/client/getContentList): what was added, viewed, completed
 * and is in progress, one ContentCompletedInfo per item.
 */
data class ContentListInfo(
    val contentAdded: ArrayList<ContentCompletedInfo> = ArrayList(),
    val contentViewed: ArrayList<ContentCompletedInfo> = ArrayList(),
    val contentCompleted: ArrayList<ContentCompletedInfo> = ArrayList(),
    val contentProgress: ArrayList<ContentCompletedInfo> = ArrayList()
)
