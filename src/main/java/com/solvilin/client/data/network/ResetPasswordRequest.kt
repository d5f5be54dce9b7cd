package com.solvilin.client.data.network

/**
 * Body of POST /v2/admin/forgotpassword; no caller builds it with fields yet.
 */
class ResetPasswordRequest
