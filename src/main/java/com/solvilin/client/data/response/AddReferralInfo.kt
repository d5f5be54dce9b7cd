package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/addReferral; no caller reads its fields yet.
 */
class AddReferralInfo
