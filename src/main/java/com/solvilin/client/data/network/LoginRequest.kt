package com.solvilin.client.data.network

/**
 * Body of POST /v2/auth/login; no caller builds it with fields yet.
 */
class LoginRequest
