/*
 * Records which request was last sent, so that one generic error can be read according to that
 * request.
 */
package com.solvilin.client.view.activity

/**
 * The request a private booking has in flight, by which PrivateReviewBookingActivity tells what a
 * NoDataMessage error means: no pending policies, no valid credits, or a refused checkout.
 */
enum class PrivateSessionError {
    Policy,
    ValidCredits,
    CheckOut
}
