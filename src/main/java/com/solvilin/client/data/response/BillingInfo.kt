package com.solvilin.client.data.response

/**
 * Data of GET v2/client/billingInformation; no caller reads its fields yet.
 */
class BillingInfo
