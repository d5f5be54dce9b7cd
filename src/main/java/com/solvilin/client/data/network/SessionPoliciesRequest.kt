package com.solvilin.client.data.network

/**
 * Body of POST /v2/client/policy; no caller builds it with fields yet.
 */
class SessionPoliciesRequest
