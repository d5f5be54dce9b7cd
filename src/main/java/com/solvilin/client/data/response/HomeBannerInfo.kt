package com.solvilin.client.data.response

import java.io.Serializable

/**
 * A home banner; no caller reads its fields yet. Serializable because
 * HomeConCurrentApiCallInfo is.
 */
class HomeBannerInfo : Serializable
