package com.solvilin.client.data.network

/**
 * Body of PATCH open/clients/{clientId}/members/{memberId} (profile);
 * no caller builds it with fields yet.
 */
class UpdateMemberProfileRequest
