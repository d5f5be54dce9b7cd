package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/refund; no caller builds it with fields yet.
 */
class RefundRequest
