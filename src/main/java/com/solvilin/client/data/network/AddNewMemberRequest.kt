package com.solvilin.client.data.network

/**
 * Body of POST open/clients/{clientId}/members; no caller builds it with fields yet.
 */
class AddNewMemberRequest
