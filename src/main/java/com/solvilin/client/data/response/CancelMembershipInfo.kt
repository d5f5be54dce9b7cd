package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/cancelMembership; no caller reads its fields yet.
 */
class CancelMembershipInfo
