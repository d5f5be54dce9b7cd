/*
 * Drives a change-password screen: the view observes LiveData for loading state, errors, per-field
 * validation flags, button enablement and the server's message, and calls the validate methods and
 * changePassword as input changes. changePassword reads the stored client ID and builds a request.
 * It sends the request through the post repository inside viewModelScope, routing each outcome
 * into either the info message or the error stream. Loading is raised before the request and
 * lowered on every completion path, including exceptions caught by the coroutine handler. The
 * three validate methods are independent of the network call and only set their own flags.
 */
package com.solvilin.client.viewmodel.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.CreateNewPasswordRequest
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChangePassViewModel(application: Application) :
    AndroidViewModel(application) {
    /*
        Define Variables
    */
    private val postRepository: PostRepository =
        RepositoryProvider.providePostRepository(application)

    // Change password info
    private val changePasswordInfoData = MutableLiveData<String?>()
    /**
     * Starts as null (set in init), so observers see null until a successful response carries a
     * message.
     */
    val changePasswordInfoLiveData: LiveData<String?> = changePasswordInfoData

    /*
        Handle Loading
    */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean>
        get() = _isViewLoading

    /*
        Handle Errors
    */
    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo>
        get() = _onMessageError

    /*
        Validate fields
    */
    private val _validateNewPasswordError = MutableLiveData<Boolean>()
    val onValidateNewPasswordError: LiveData<Boolean>
        get() = _validateNewPasswordError

    private val _validateNewPassword = MutableLiveData<Boolean>()
    val onValidateNewPassword: LiveData<Boolean>
        get() = _validateNewPassword

    private val _validateConfirmNewPasswordError = MutableLiveData<Boolean>()
    val onValidateConfirmNewPasswordError: LiveData<Boolean>
        get() = _validateConfirmNewPasswordError

    private val _validateConfirmNewPassword = MutableLiveData<Boolean>()
    val onValidateConfirmNewPassword: LiveData<Boolean>
        get() = _validateConfirmNewPassword

    private val _validateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean>
        get() = _validateButton

    init {
        changePasswordInfoData.value = null
    }

    /**
     * Catches exceptions thrown inside the launched coroutine, such as a failing createNewPassword
     * call. It turns the throwable's text into an error entry and clears the loading flag, because
     * the normal clear at the end of the block is skipped when an exception escapes.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _onMessageError.value = getNetworkErrorInfo(message = throwable.toString())
        _isViewLoading.postValue(false)
    }

    // Change password service
    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        // When the connectivity check fails, no coroutine is launched; an error marked as no
        // internet is published and loading is set false.
        if (MethodHelper.isConnectingToInternet()) {

            _isViewLoading.postValue(true)

            val prefs =
                PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing client ID falls back to an empty string, so the request is still sent.
            val clientID = prefs.get<String>(PrefConstants.CLIENT_ID, null) ?: ""

            viewModelScope.launch(exceptionHandler) {
                val request = CreateNewPasswordRequest(
                    oldPass = oldPassword,
                    clientID = clientID,
                    confirmPassword = confirmPassword,
                    password = newPassword
                )
                val response = postRepository.createNewPassword(request)
                // On HTTP success with success=true, the message is posted. On HTTP success with
                // success=false, an error is posted using errorCode (0 when null) and the message
                // text. A non-2xx response posts the error body text. A 2xx response with no body
                // publishes nothing but still clears loading.
                if (response.isSuccessful) {

                    response.body()?.let {
                        if (it.success) {
                            changePasswordInfoData.value = it.message
                        } else {
                            _onMessageError.value = getNetworkErrorInfo(
                                it.errorCode ?: 0,
                                it.message.toString()
                            )
                        }
                    }
                } else {
                    // When errorBody is null, the safe call yields null and toString turns it into
                    // the text "null".
                    _onMessageError.value = getNetworkErrorInfo(errorBody = response.errorBody()?.string().toString())
                }
                _isViewLoading.postValue(false)
            }

        } else {
            _onMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _isViewLoading.postValue(false)
        }
    }

    // Validate new password
    fun validateNewPassword(newPassword: String) {
        // Example: "abc" (3 chars) sets the error flag true, while "" sets it false so an empty
        // field shows no error. "abcdefgh" (8 chars) sets the separate valid flag true and leaves
        // the error flag as it was.
        if (newPassword.length < 8) {
            if (newPassword.isNotEmpty())
                _validateNewPasswordError.value = true
            else
                _validateNewPasswordError.value = false
        } else {
            _validateNewPassword.value = true
        }
    }

    // Validate confirm new password
    fun validateConfirmNewPassword(newPassword: String, confirmNewPassword: String) {
        // A mismatch raises the error only once newPassword reaches 8 characters: "abcdefgh" vs
        // "abc" gives true, but "abc" vs "ab" gives false. An empty confirmation sets the other
        // flag true and leaves the error flag unchanged.
        if (confirmNewPassword.isNotEmpty()) {
            if (newPassword != confirmNewPassword) {
                if (newPassword.length >= 8)
                    _validateConfirmNewPasswordError.value = true
                else
                    _validateConfirmNewPasswordError.value = false
            } else
                _validateConfirmNewPasswordError.value = false
        } else {
            _validateConfirmNewPassword.value = true
        }
    }

    // Validate button
    fun validateButton(oldPassword: String, newPassword: String, confirmNewPassword: String) {
        // Enabled only when all three fields are non-empty and new equals confirm. There is no
        // length check here, so "a"/"a" with any non-empty old password enables it.
        if (oldPassword.isNotEmpty()) {
            if (newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty()) {
                if (newPassword == confirmNewPassword) {
                    _validateButton.value = true
                } else {
                    _validateButton.value = false
                }
            } else {
                _validateButton.value = false
            }
        } else {
            _validateButton.value = false
        }
    }

    companion object {
        const val TAG = "ChangePassViewModel"
    }
}
