package com.solvilin.client.data.response

/**
 * Data of GET v2/client/visitHistory; no caller reads its fields yet.
 */
class VisitHistoryInfo
