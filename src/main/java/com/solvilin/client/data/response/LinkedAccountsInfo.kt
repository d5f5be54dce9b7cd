package com.solvilin.client.data.response

/**
 * Data of GET v2/client/linkedAccounts; no caller reads its fields yet.
 */
class LinkedAccountsInfo
