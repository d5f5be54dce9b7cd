package com.solvilin.client.data.response

/**
 * Data of GET /v2/client/agreements; no caller reads its fields yet.
 */
class PoliciesAndAgreementsInfo
