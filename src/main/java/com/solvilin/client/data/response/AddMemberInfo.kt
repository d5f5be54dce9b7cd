package com.solvilin.client.data.response

/**
 * Data of POST open/clients/{clientId}/members; no caller reads its fields yet.
 */
class AddMemberInfo
