package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/agreement; no caller reads its fields yet.
 */
class SignatureInfo
