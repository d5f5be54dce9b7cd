package com.solvilin.client.data.response

/**
 * Data of POST /v2/auth/login; no caller reads its fields yet.
 */
class UserInfo
