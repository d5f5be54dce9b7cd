package com.solvilin.client.data.response

/**
 * Data of POST /v2/client/accountDeleteRequest; no caller reads its fields yet.
 */
class DeleteUserInfo
