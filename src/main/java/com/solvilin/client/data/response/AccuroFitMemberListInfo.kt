package com.solvilin.client.data.response

/**
 * Data of GET open/clients/{clientId}/members; no caller reads its fields yet.
 */
class AccuroFitMemberListInfo
