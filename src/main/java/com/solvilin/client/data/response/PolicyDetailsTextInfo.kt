package com.solvilin.client.data.response

/**
 * Data of GET v2/site/policy; no caller reads its fields yet.
 */
class PolicyDetailsTextInfo
