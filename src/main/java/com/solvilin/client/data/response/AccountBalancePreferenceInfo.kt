package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/accountBalancePreference; no caller reads its fields yet.
 */
class AccountBalancePreferenceInfo
