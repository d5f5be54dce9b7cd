package com.solvilin.client.data.response

/**
 * Data of GET 1.1/scan/{email}; no caller reads its fields yet.
 */
class EvoltScanInfo
