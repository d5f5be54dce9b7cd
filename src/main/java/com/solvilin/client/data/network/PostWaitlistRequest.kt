package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/bookWaitlist; no caller builds it with fields yet.
 */
class PostWaitlistRequest
