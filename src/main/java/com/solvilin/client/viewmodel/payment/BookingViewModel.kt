/*
 * Runs two POST calls through NetworkErrorCallback. postSessionPolicies sends the accepted policy
 * ids. makePayment and makePaymentUsingCredits each build a PaymentRequest and share checkout.
 * Successes land in onPolicySuccess or onSessionBookingSuccess, and every failure lands in
 * onMessageError. The two calls do not depend on each other here, so any order between them is up
 * to the screen.
 */
package com.solvilin.client.viewmodel.payment

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.PaymentRequest
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.network.SessionPoliciesRequest
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.PaymentType
import com.solvilin.client.viewmodel.NetworkErrorCallback

/**
 * Books a session at checkout (POST /v2/payments/checkout), free, to pay later or with a
 * package's credits, and accepts the site's pending policies first (POST /v2/client/policy).
 */
class BookingViewModel(application: Application) : AndroidViewModel(application) {

    private val _onSessionBookingSuccess = MutableLiveData<BookingInfo>()
    val onSessionBookingSuccess: LiveData<BookingInfo> = _onSessionBookingSuccess

    // No initial value: an observer must only hear of policies that were accepted.
    private val _onPolicySuccess = MutableLiveData<String>()
    val onPolicySuccess: LiveData<String> = _onPolicySuccess

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    private val repository: PostRepository = RepositoryProvider.providePostRepository(application)

    /**
     * A getter, not a stored value, so each request reads the client id saved at that moment.
     */
    private val clientID: String
        get() = PreferenceHelper.defaultPrefs(OFSApplication.context).getString(PrefConstants.CLIENT_ID, null) ?: ""

    /** policyString: the ids of the accepted policies, joined by commas. */
    fun postSessionPolicies(policyString: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            // The site comes from the recently chosen site in preferences, whereas checkout uses
            // the siteID its caller passes.
            val siteID: String = PreferenceHelper.defaultPrefs(OFSApplication.context).getString(PrefConstants.RECENT_SITE_ID, null) ?: ""
            repository.postSessionPolicies(SessionPoliciesRequest(clientID, siteID, policyString))
                .enqueue(NetworkErrorCallback(_isViewLoading, _onMessageError) {
                    // A missing message still posts an empty string, so observers hear of every
                    // accepted policy set.
                    _onPolicySuccess.value = it.data?.message ?: ""
                })
        } else {
            noInternet()
        }
    }

    /**
     * paymentType arrives as an enum and is sent as its value; the credits path takes the raw
     * string instead.
     */
    fun makePayment(
        paymentType: PaymentType,
        checkoutID: String,
        paymentMode: String,
        sessionDate: String,
        joinGroup: Boolean,
        quantity: Int,
        eventInstanceID: String?,
        packageID: String?,
        siteID: String,
        couponCode: String?,
        giftCardAmount: Double?,
        sessionTime: String,
        instructorID: String
    ) {
        // Nullable ids, the coupon and the gift card amount are passed through as given;
        // pkgSubscriptionID is not passed on this path.
        checkout(PaymentRequest(clientID, siteID, paymentType.value, checkoutID, paymentMode, sessionDate,
            sessionTime, instructorID, joinGroup, quantity, eventInstanceID, packageID, couponCode, giftCardAmount))
    }

    fun makePaymentUsingCredits(
        paymentType: String,
        checkoutID: String,
        paymentMode: String,
        sessionDate: String,
        siteID: String,
        pkgSubscriptionID: String,
        sessionTime: String,
        instructorID: String
    ) {
        // Only pkgSubscriptionID is added by name. Join group, quantity, event, package, coupon
        // and gift card take PaymentRequest's defaults.
        checkout(PaymentRequest(clientID, siteID, paymentType, checkoutID, paymentMode, sessionDate,
            sessionTime, instructorID, pkgSubscriptionID = pkgSubscriptionID))
    }

    private fun checkout(request: PaymentRequest) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            // A refused checkout (4000) leaves the session unbooked, and NoResponse is the type on
            // which the booking screen offers its confirm button again.
            repository.makePayment(request).enqueue(NetworkErrorCallback(_isViewLoading, _onMessageError, {
                // Example: a refusal with 4000 posts NoResponse, and 4001 or any other code posts
                // NoDataMessage. The default mapping would have typed 4000 as LogicError.
                if (it == 4000) NetworkErrorType.NoResponse else NetworkErrorType.NoDataMessage
            }) {
                // The checkout answers only a message; the screens need no more of a booking.
                _onSessionBookingSuccess.value = BookingInfo()
            })
        } else {
            noInternet()
        }
    }

    /**
     * Shared by both requests: clears the loading flag and reports NoInternetMessage without
     * making any call.
     */
    private fun noInternet() {
        _isViewLoading.postValue(false)
        _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
    }
}
