package com.solvilin.client.data.response

/**
 * Data of GET v2/client/getContentStatus; no caller reads its fields yet.
 */
class ContentStatusInfo
