package com.solvilin.client.data.response

/**
 * Data of GET v2/client/membershipDetails; no caller reads its fields yet.
 */
class PackageMembershipDetailsInfo
