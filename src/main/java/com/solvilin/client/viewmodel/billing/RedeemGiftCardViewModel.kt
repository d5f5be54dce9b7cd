/*
 * Drives a gift-card redemption screen. redeemGiftCard checks connectivity, reads the client and
 * recent site IDs from default preferences, and sends them with the code through the post
 * repository in a coroutine tied to this view model's lifetime. A body marked successful publishes
 * its data, while a rejected body, a failed HTTP status or a thrown exception publishes error info
 * instead. The loading flag is raised before the call and cleared on every exit path.
 * validateButton separately reports whether the typed code is non-empty.
 */
package com.solvilin.client.viewmodel.billing

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.network.RedeemGiftCardRequest
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.RedeemGiftCardInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RedeemGiftCardViewModel (application: Application) :
    AndroidViewModel(application) {

    companion object {
        const val TAG = "RedeemGiftCardViewModel"
    }

    private val repository: PostRepository = RepositoryProvider.providePostRepository(application)

    val redeemGiftCardLiveData: LiveData<RedeemGiftCardInfo>
        get() = redeemGiftCardData
    /**
     * Set explicitly to null, so observers that attach before any redemption receive null first.
     */
    private val redeemGiftCardData: MutableLiveData<RedeemGiftCardInfo> =
        MutableLiveData<RedeemGiftCardInfo>().apply { value = null }

    val isViewLoading: LiveData<Boolean>
        get() = _isViewLoading
    internal val _isViewLoading = MutableLiveData<Boolean>()

    val onMessageError: LiveData<NetworkResponseErrorInfo>
        get() = _onMessageError
    internal val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()

    private val _onValidateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean> get() = _onValidateButton

    /**
     * Catches anything thrown inside the launched block, turning the throwable's text into error
     * info. It also clears loading, because the final postValue in that block is skipped when an
     * exception occurs.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _onMessageError.value = getNetworkErrorInfo(message = throwable.toString())
        _isViewLoading.postValue(false)
    }

    fun redeemGiftCard(giftCardCode: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)

            val sharedPrefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // Missing preferences fall back to empty strings, and the request is still sent with
            // them.
            val recentSiteID: String = sharedPrefs.get<String>(PrefConstants.RECENT_SITE_ID) ?: ""
            val clientID: String = sharedPrefs.get<String>(PrefConstants.CLIENT_ID) ?: ""
            viewModelScope.launch(exceptionHandler) {

                val request = RedeemGiftCardRequest(clientID, recentSiteID, giftCardCode)
                val response = repository.redeemGiftCard(request)

                if (response.isSuccessful) {
                    // A successful status with a null body publishes neither data nor error, and
                    // only loading is cleared.
                    response.body()?.let {
                        if (it.success) {
                            redeemGiftCardData.value = it.data
                        } else {
                            // A missing error code is reported as 0.
                            _onMessageError.value =
                                getNetworkErrorInfo(it.errorCode ?: 0, it.message.toString())
                        }
                    }
                } else {
                    _onMessageError.value =
                        getNetworkErrorInfo(message = response.errorBody()?.string().toString())
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // No connection: report the offline error instead of calling the service
            _onMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _isViewLoading.postValue(false)
        }
    }

    fun validateButton(giftCardCode: String) {
        // Only emptiness is checked, so a whitespace-only code enables the button.
        _onValidateButton.value = giftCardCode.isNotEmpty()
    }
}
