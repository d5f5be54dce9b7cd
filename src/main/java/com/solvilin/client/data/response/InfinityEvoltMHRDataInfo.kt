package com.solvilin.client.data.response

/**
 * Data of GET /v1/get-data-by-clientid; no caller reads its fields yet.
 */
class InfinityEvoltMHRDataInfo
