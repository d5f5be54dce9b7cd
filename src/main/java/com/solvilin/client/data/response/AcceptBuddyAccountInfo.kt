package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/acceptBuddy; no caller reads its fields yet.
 */
class AcceptBuddyAccountInfo
