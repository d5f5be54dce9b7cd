package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/policy: the policies the client accepts at a site, ids joined by commas.
 */
data class SessionPoliciesRequest(
    val clientID: String,
    val siteID: String,
    val policyIDs: String
)
