package com.solvilin.client.data.response

/**
 * Data of POST /v2/auth/signup; no caller reads its fields yet.
 */
class SignUpInfo
