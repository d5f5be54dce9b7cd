package com.solvilin.client.data.response

/**
 * Data of GET v2/client/sharedPackageLocations; no caller reads its fields yet.
 */
class SharedSitesInfo
