package com.solvilin.client.data.response

/**
 * Data of GET v2/client/getFeedback; no caller reads its fields yet.
 */
class GetFeedBackQuestionsResponse
