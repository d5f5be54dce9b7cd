package com.solvilin.client.data.response

/**
 * Data of GET /v2/site/agreement; no caller reads its fields yet.
 */
class PackageAgreementInfo
