package com.solvilin.client.data.response

/**
 * Data of GET /v2/site/sessionsFilters; no caller reads its fields yet.
 */
class SessionFilterInfo
