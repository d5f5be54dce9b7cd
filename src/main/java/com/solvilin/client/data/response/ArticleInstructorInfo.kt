package com.solvilin.client.data.response

import java.io.Serializable

/**
 * An instructor shown with the CMS content; no caller reads its fields yet. Serializable because
 * HomeConCurrentApiCallInfo is.
 */
class ArticleInstructorInfo : Serializable
