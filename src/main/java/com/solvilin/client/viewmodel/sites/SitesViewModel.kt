/*
 * Loads the site list in a coroutine on viewModelScope, so the suspend call is cancelled when the
 * view model is cleared. A successful envelope yields the list as received plus a sorted copy for
 * the picker, wrapped together in SitesListResponse. Refusals, HTTP errors and thrown exceptions
 * all become NetworkResponseErrorInfo through getNetworkErrorInfo.
 */
package com.solvilin.client.viewmodel.sites

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SitesListResponse
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The sites a new member can sign up at (GET v2/site/), for the landing screen's sign-up.
 */
class SitesViewModel(application: Application) : AndroidViewModel(application) {

    private val sitesData = MutableLiveData<SitesListResponse>()
    val sitesLiveData: LiveData<SitesListResponse> = sitesData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    // Reports failures of the call itself as message errors
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _onMessageError.value = getNetworkErrorInfo(message = throwable.toString())
        // On the normal path, the loading flag is cleared only after the response has been
        // handled.
        _isViewLoading.postValue(false)
    }

    fun getAllSites() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            // Before sign-up there is no client yet, and the empty id asks for every site.
            val clientID: String = PreferenceHelper.defaultPrefs(OFSApplication.context)[PrefConstants.CLIENT_ID, null] ?: ""
            // The handler receives exceptions thrown by the suspend call, such as a timeout,
            // instead of letting them escape the coroutine.
            viewModelScope.launch(exceptionHandler) {
                val response = getRepository.getAllSites(clientID)
                if (response.isSuccessful) {
                    // A successful response with no body reports nothing and only clears the
                    // loading flag.
                    response.body()?.let { sitesResponse ->
                        if (sitesResponse.success) {
                            val siteList = sitesResponse.data ?: ArrayList()
                            // The picker lists the sites by country, and by name within one.
                            val siteListRows = ArrayList(siteList.sortedWith(compareBy({ it.siteCountry }, { it.siteName })))
                            // The unsorted list is kept alongside the sorted rows.
                            sitesData.value = SitesListResponse(siteList, siteListRows)
                        } else {
                            // When the refusal carries no errorCode, 0 is passed instead.
                            _onMessageError.value = getNetworkErrorInfo(sitesResponse.errorCode ?: 0, sitesResponse.message.toString())
                        }
                    }
                } else {
                    // The error body is read once as text and passed on unparsed.
                    _onMessageError.value = getNetworkErrorInfo(errorBody = response.errorBody()?.string().toString())
                }
                // Runs after every handled response, successful or not. Exceptions skip it, and
                // the handler clears the flag instead.
                _isViewLoading.postValue(false)
            }
        } else {
            // Offline, nothing is launched and the error is reported at once.
            _onMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _isViewLoading.postValue(false)
        }
    }
}
