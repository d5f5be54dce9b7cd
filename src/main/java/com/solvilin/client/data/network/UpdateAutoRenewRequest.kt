package com.solvilin.client.data.network

/**
 * Body of POST v2/client/updateAutoRenew; no caller builds it with fields yet.
 */
class UpdateAutoRenewRequest
