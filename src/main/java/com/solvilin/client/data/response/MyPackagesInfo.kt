package com.solvilin.client.data.response

/**
 * Data of GET v2/client/packages; no caller reads its fields yet.
 */
class MyPackagesInfo
