package com.solvilin.client.data.response

/**
 * Data of GET v2/site/packageDetail; no caller reads its fields yet.
 */
class PackageDetailedInfo
