package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/updateContent; no caller builds it with fields yet.
 */
class UpdateContentRequest
