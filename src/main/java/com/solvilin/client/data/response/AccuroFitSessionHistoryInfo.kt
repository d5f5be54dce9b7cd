package com.solvilin.client.data.response

/**
 * Data of GET open/clients/{clientId}/sessions; no caller reads its fields yet.
 */
class AccuroFitSessionHistoryInfo
