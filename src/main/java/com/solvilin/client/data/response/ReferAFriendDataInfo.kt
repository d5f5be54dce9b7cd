package com.solvilin.client.data.response

/**
 * Data of GET v2/site/refer; no caller reads its fields yet.
 */
class ReferAFriendDataInfo
