/*
 * Loads billing details and saves an account-balance preference for the stored site and client,
 * publishing results, a loading flag and errors as LiveData for a screen to observe. Both public
 * methods follow the same path: check connectivity, raise the loading flag, read the site and
 * client ids from default preferences, then call a repository inside viewModelScope. The
 * response's data or an error is then routed into LiveData. Exceptions thrown inside those
 * coroutines go to the shared handler, which reports them and clears the loading flag. Every
 * error, whether from being offline, a false success flag, a failed status or an exception,
 * arrives on the single onMessageError stream.
 */
package com.solvilin.client.viewmodel.billing

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.AccountBalancePreferenceRequest
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.AccountBalancePreferenceInfo
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.BillingInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BillingInfoViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "BillingInfoViewModel"
    }

    /**
     * Starts at null and changes only when a 2xx billing response has its success flag set.
     */
    private val billingInfoData = MutableLiveData<BillingInfo?>().apply { value = null }
    val billingInfoLiveData: LiveData<BillingInfo?> = billingInfoData

    private val accountBalancePreferenceInfoData =
        MutableLiveData<AccountBalancePreferenceInfo?>().apply { value = null }
    val accountBalancePreferenceInfoLiveData: LiveData<AccountBalancePreferenceInfo?> =
        accountBalancePreferenceInfoData

    /**
     * Has no initial value, so observers receive nothing until the first request starts.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)
    private val postRepository: PostRepository =
        RepositoryProvider.providePostRepository(application)

    /**
     * Reports uncaught coroutine failures as a message error and ends the loading state.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // A thrown exception cancels the launched block before its closing postValue(false), so
        // this reset is what ends the loading state on that path.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val networkResponseErrorInfo = getNetworkErrorInfo(message = exception.toString())
            _onMessageError.value = networkResponseErrorInfo
            _isViewLoading.postValue(false)
        }
    }

    fun getBillingInformation() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val sharedPref = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // Missing preferences become empty strings, so the request is still sent, just with
            // empty ids.
            val siteId: String = sharedPref[PrefConstants.RECENT_SITE_ID, null] ?: ""
            val clientId: String = sharedPref[PrefConstants.CLIENT_ID, null] ?: ""

            // The coroutine is tied to viewModelScope, so a request still running is cancelled
            // when this ViewModel is cleared.
            viewModelScope.launch(exceptionHandler) {
                val response = getRepository.getBillingInformation(siteId, clientId)
                if (response.isSuccessful) {
                    // 2xx
                    val body = response.body()
                    // A 2xx response with a null body emits neither data nor an error; only the
                    // loading flag is cleared.
                    body?.let { responseBillingInfo ->
                        if (responseBillingInfo.success) {
                            billingInfoData.value = responseBillingInfo.data
                        } else {
                            // success flag unset, report the error code
                            val networkResponseErrorInfo = getNetworkErrorInfo(
                                responseBillingInfo.errorCode ?: 0,
                                responseBillingInfo.message.toString()
                            )
                            _onMessageError.value = networkResponseErrorInfo
                        }
                    }
                } else {
                    // failed like 500
                    val errorBody = response.errorBody()?.string()
                    // If there is no error body, errorBody is null and toString() passes the text
                    // "null" rather than a null value.
                    val networkResponseErrorInfo =
                        getNetworkErrorInfo(errorBody = errorBody.toString())
                    _onMessageError.value = networkResponseErrorInfo

                }
                // Runs after both the success and the error branches, but not after an exception.
                _isViewLoading.postValue(false)
            }
        } else {
            // Offline calls send no request and launch no coroutine; the error is reported
            // synchronously instead.
            val networkResponseErrorInfo = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = networkResponseErrorInfo
            _isViewLoading.postValue(false)
        }
    }

    /**
     * The preference string is passed into the request unchanged, together with the stored site
     * and client ids.
     */
    fun postAccountBalancePreference(accountBalancePreference : String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val sharedPref = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val siteId: String = sharedPref[PrefConstants.RECENT_SITE_ID, null] ?: ""
            val clientId: String = sharedPref[PrefConstants.CLIENT_ID, null] ?: ""

            viewModelScope.launch(exceptionHandler) {
                val request = AccountBalancePreferenceRequest(
                    siteId,
                    clientId,
                    accountBalancePreference
                )
                val response = postRepository.postAccountBalancePreference(request)
                if (response.isSuccessful) {
                    // 2xx
                    val body = response.body()
                    body?.let { preferenceResponse ->
                        if (preferenceResponse.success) {
                            // As with billing, the published value changes only when the success
                            // flag is true.
                            accountBalancePreferenceInfoData.value = preferenceResponse.data
                        } else {
                            // success flag unset, report the error code
                            val networkResponseErrorInfo =
                                getNetworkErrorInfo(
                                    preferenceResponse.errorCode ?: 0,
                                    preferenceResponse.message.toString(),
                                    apiType = ApiType.AccountBalancePreference.ordinal
                                )
                            _onMessageError.value = networkResponseErrorInfo
                        }
                    }

                } else {
                    // failed like 500

                    val errorBody = response.errorBody()?.string()
                    // This path, like the exception handler, sets no apiType, while the false-flag
                    // and offline paths of this method tag their errors with
                    // ApiType.AccountBalancePreference.
                    val networkResponseErrorInfo =
                        getNetworkErrorInfo(errorBody = errorBody.toString())
                    _onMessageError.value = networkResponseErrorInfo
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // The ordinal of AccountBalancePreference tags this error so an observer can tell it
            // apart from billing errors, which pass no apiType.
            val networkResponseErrorInfo = getNetworkErrorInfo(
                isInternetAvailable = false,
                apiType = ApiType.AccountBalancePreference.ordinal)
            _onMessageError.value = networkResponseErrorInfo
            _isViewLoading.postValue(false)
        }
    }
}
