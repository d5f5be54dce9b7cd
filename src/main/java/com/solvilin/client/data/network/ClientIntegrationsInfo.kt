package com.solvilin.client.data.network

/**
 * Body of POST and PATCH /v2/client/updateClientIntegrations; no caller builds it with fields yet.
 */
class ClientIntegrationsInfo
