package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/sessionCheckin; no caller reads its fields yet.
 */
class CheckInInfo
