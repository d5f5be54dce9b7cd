/*
 * Fetches the pending policies for the stored client and site and publishes them as LiveData,
 * together with a loading flag and an error. The request is enqueued, and its outcome is handled
 * by a NetworkErrorCallback that receives the two flag LiveData and a lambda that stores the list.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.viewmodel.NetworkErrorCallback

/**
 * The policies of the member's current site that the member has not accepted yet (GET
 * v2/site/pendingpolicies), shown before a private session is booked.
 */
class PolicyViewModel(application: Application) : AndroidViewModel(application) {

    private val privatePolicyData = MutableLiveData<ArrayList<SessionDetailPolicy>>()
    val privatePolicyLiveData: LiveData<ArrayList<SessionDetailPolicy>> = privatePolicyData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
    val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    fun getPrivatePolicies() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            // Reads preferences through OFSApplication.context rather than the view model's
            // application; an absent client or site ID is sent as an empty string.
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            getRepository.getPrivatePolicies(preferences.getString(PrefConstants.CLIENT_ID, null) ?: "", preferences.getString(PrefConstants.RECENT_SITE_ID, null) ?: "")
                .enqueue(NetworkErrorCallback(_isViewLoading, _onMessageError) { privatePolicyData.value = it.data })
        } else {
            // Offline, nothing is requested: the flag is cleared and the error carries the
            // NoInternetMessage ordinal as its code.
            _isViewLoading.postValue(false)
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
        }
    }
}
