package com.solvilin.client.data.response

/**
 * Data of GET v2/client/billingHistory; no caller reads its fields yet.
 */
class BillingHistoryInfo
