package com.solvilin.client.data.response

/**
 * Data of DELETE /v2/client/removeBuddy; no caller reads its fields yet.
 */
class UnLinkedBuddyAccountInfo
