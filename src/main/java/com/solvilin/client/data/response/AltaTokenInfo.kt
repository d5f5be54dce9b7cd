package com.solvilin.client.data.response

/**
 * Data of GET /v2/client/getAltaToken; no caller reads its fields yet.
 */
class AltaTokenInfo
