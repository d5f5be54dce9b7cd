package com.solvilin.client.data.response

import java.io.Serializable

/**
 * Part of the dashboard (HomeInfo.failedPayments); no caller reads its fields yet.
 * Serializable because HomeInfo is.
 */
class FailedPayment : Serializable
