package com.solvilin.client.data.network

/**
 * Body of PATCH open/clients/{clientId}/members/{memberId} (device id);
 * no caller builds it with fields yet.
 */
class AccuroFitDeviceIdRequest
