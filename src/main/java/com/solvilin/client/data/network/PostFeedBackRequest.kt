package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/postFeedback; no caller builds it with fields yet.
 */
class PostFeedBackRequest
