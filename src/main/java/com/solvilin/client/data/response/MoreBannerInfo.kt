package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A banner of the More tab; no caller reads its fields yet. Serializable because
 * HomeConCurrentApiCallInfo is.
 */
class MoreBannerInfo : Serializable
