/*
 * Backs a screen where the user sets a new password. createNewPassword checks connectivity, reads
 * the stored client ID and sends the request through the repository in viewModelScope. It then
 * publishes either the server's message or an error info object, and raises and clears a loading
 * flag around the call. Any exception escaping the coroutine goes to a shared handler that reports
 * it the same way. The three validate methods only write boolean LiveData that the view observes
 * to show field errors and enable the submit button.
 */
package com.solvilin.client.viewmodel.start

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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CreateNewPassViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Receives the server's success message, or an empty string when the response carries no data
     * or no message.
     */
    private val createNewPasswordInfoData = MutableLiveData<String>()
    val createNewPasswordInfoLiveData: LiveData<String> = createNewPasswordInfoData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError

    private val _validateNewPasswordError = MutableLiveData<Boolean>()
    val onValidateNewPasswordError: LiveData<Boolean> = _validateNewPasswordError

    private val _validateNewPassword = MutableLiveData<Boolean>()
    val onValidateNewPassword: LiveData<Boolean> = _validateNewPassword

    private val _validateConfirmNewPasswordError = MutableLiveData<Boolean>()
    val onValidateConfirmNewPasswordError: LiveData<Boolean> = _validateConfirmNewPasswordError

    private val _validateConfirmNewPassword = MutableLiveData<Boolean>()
    val onValidateConfirmNewPassword: LiveData<Boolean> = _validateConfirmNewPassword

    private val _validateButton = MutableLiveData<Boolean>()
    val onValidateButton: LiveData<Boolean> = _validateButton

    /**
     * Created once per view model from the application and reused for every request.
     */
    private val postRepository: PostRepository =
        RepositoryProvider.providePostRepository(application)

    // Reports failures of the launched coroutines as message errors
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        val errorResponse = getNetworkErrorInfo(
            message = throwable.toString()
        )
        _onMessageError.value = errorResponse
        // Resets loading here because an exception skips the reset at the end of the launched
        // block.
        _isViewLoading.postValue(false)
    }

    fun createNewPassword(oldPassword: String, confirmPassword: String, newPassword: String) {
        if (MethodHelper.isConnectingToInternet()) {
            // Posted before the launch so the view shows loading while the request is in flight.
            _isViewLoading.postValue(true)
            // Falls back to an empty string when no client ID is stored under CLIENT_ID.
            val clientID = PreferenceHelper.defaultPrefs(OFSApplication.context)
                .getString(PrefConstants.CLIENT_ID, null) ?: ""
            viewModelScope.launch(exceptionHandler) {
                val request =
                    CreateNewPasswordRequest(otp = "", clientID, confirmPassword = confirmPassword, newPassword = newPassword)
                val response = postRepository.createNewPassword(request)
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    // A successful HTTP response with a null body publishes neither a message nor
                    // an error; only the loading flag is reset below.
                    if (apiResponse != null) {
                        if (apiResponse.success) {
                            val messageInfo = apiResponse.data
                            createNewPasswordInfoData.value = messageInfo?.message ?: ""
                        } else {
                            // Error API response
                            val errorResponse = getNetworkErrorInfo(
                                errorCode = apiResponse.errorCode ?: 0 , message = apiResponse.message.toString()
                            )
                            _onMessageError.value = errorResponse
                        }
                    }
                } else {
                    // Error http response
                    val errorResponse = getNetworkErrorInfo(
                        errorBody = response.errorBody()?.string().toString()
                    )
                    _onMessageError.value = errorResponse
                }
                // Runs after the success, API-error and HTTP-error branches, but not when an
                // exception is thrown.
                _isViewLoading.postValue(false)
            }
        } else {
            // Internet Error
            val errorResponse = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = errorResponse
            _isViewLoading.postValue(false)
        }
    }

    fun validateNewPassword(newPassword: String) {
        // For example, "" sets the error to false, "abc" sets it to true, and "abcdefgh" goes to
        // the else branch and marks the password as valid.
        if (newPassword.length < 8) {
            _validateNewPasswordError.value = newPassword.isNotEmpty()
        } else {
            _validateNewPassword.value = true
        }
    }

    fun validateConfirmNewPassword(newPassword: String, confirmNewPassword: String) {

        // An empty confirmation marks that field as valid. A mismatch is flagged only when the new
        // password has at least 8 characters: "abcdefgh" vs "abc" sets true, while "abc" vs "ab"
        // sets false.
        if (confirmNewPassword.isNotEmpty()) {
            if(newPassword != confirmNewPassword) {
                _validateConfirmNewPasswordError.value = newPassword.length >= 8
            }
            else {
                _validateConfirmNewPasswordError.value = false
            }
        } else {
            _validateConfirmNewPassword.value = true
        }
    }

    fun validateButton(newPassword: String, confirmNewPassword: String) {

        // Enables the button only when both fields are non-empty and equal; length is not checked
        // here.
        if (newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty()) {
            _validateButton.value = newPassword==confirmNewPassword
        } else {
            _validateButton.value = false
        }
    }

    companion object {
        const val TAG = "CreateNewPassViewModel"
    }
}
