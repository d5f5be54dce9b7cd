/*
 * getVerifyCreditsPrivate checks connectivity, raises the loading flag and reads the client and
 * recent site ids from preferences. It then enqueues the call through NetworkErrorCallback with
 * the default refusal mapping. Lists arrive in verifyCreditsDataPrivate. Refusals, HTTP errors and
 * transport failures arrive in onMessageError, and every outcome clears the loading flag.
 */
package com.solvilin.client.viewmodel.packages

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.NetworkErrorCallback

/**
 * The member's packages that can pay for a private session of a type on a date (GET
 * v2/client/verifycredits); the server answers 4001 when none can.
 */
class ValidCreditViewModel(application: Application) : AndroidViewModel(application) {

    private val verifyCreditsPrivateData = MutableLiveData<ArrayList<ValidCredit>>()
    val verifyCreditsDataPrivate: LiveData<ArrayList<ValidCredit>> = verifyCreditsPrivateData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    fun getVerifyCreditsPrivate(sessionTypeID: String, sessionDate: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing id is sent as an empty string instead of stopping the request. Under the
            // default mapping, a 4001 refusal is reported as NoDataMessage and 4000 as LogicError.
            getRepository.verifyCreditsPrivate(preferences.getString(PrefConstants.CLIENT_ID, null) ?: "", sessionTypeID, sessionDate,
                preferences.getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
                .enqueue(NetworkErrorCallback(_isViewLoading, _onMessageError) {
                    // A new list each time, so a check repeated with the same answer still reaches
                    // the observers as a new value.
                    verifyCreditsPrivateData.value = it.data ?: ArrayList()
                })
        } else {
            // Offline, no request is made. The error is set synchronously with value, so this path
            // must run on the main thread.
            _isViewLoading.postValue(false)
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
        }
    }
}
