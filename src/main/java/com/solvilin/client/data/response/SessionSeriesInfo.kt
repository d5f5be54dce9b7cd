package com.solvilin.client.data.response

/**
 * Data of GET v2/site/sessionsSeries; no caller reads its fields yet.
 */
class SessionSeriesInfo
