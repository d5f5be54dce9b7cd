package com.solvilin.client.data.response

/**
 * Data of POST /v2/admin/forgotpassword; no caller reads its fields yet.
 */
class ResetPasswordInfo
