package com.solvilin.client.data.response

/**
 * Data of GET v2/site/sessions; no caller reads its fields yet.
 */
class SessionInfo
