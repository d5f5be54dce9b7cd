package com.solvilin.client.view.activity.cms

import androidx.appcompat.app.AppCompatActivity

/**
 * A CMS article, recipe or video (extras newsFeedObj an ArticleInfo, newsContentType a
 * ContentType value, fromScreen a MoreTitle value, myChallengeInfo; VideoList for videos).
 */
class CMSDetailActivity : AppCompatActivity()
