/*
 * Sends a logout request through the post repository and turns the result into LiveData: a server
 * message on success, error info on failure, and a loading flag around the call. A separate call
 * wipes the local notification Room database.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.database.NotificationDb
import com.solvilin.client.helpers.MethodHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogOutViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "LogOutViewModel"
    }
    /**
     * Holds null until a successful logout sets it to the server's message, which may itself be
     * null when the response has no data.
     */
    private val logOutData = MutableLiveData<String?>().apply { value = null }
    val logOutLiveData: LiveData<String?>
        get() = logOutData
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading
    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> = _onMessageError
    private val repository: PostRepository = RepositoryProvider.providePostRepository(application)
    private val notificationDb: NotificationDb =
        NotificationDb.getDatabase(application)

    /**
     * Receives exceptions thrown inside the logout coroutine, such as timeouts. The normal loading
     * reset at the end of that coroutine is skipped in that case, so this handler clears the flag
     * too.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        //for throwable type errors for timeout null-pointer
        val error = getNetworkErrorInfo(message = throwable.toString())
        _onMessageError.value =error
        _isViewLoading.postValue(false)
    }

    fun clearRoomDatabase(){
        // Room refuses clearAllTables on the main thread, so this runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            notificationDb.clearAllTables()
        }
    }

    fun logOut() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            viewModelScope.launch(exceptionHandler){
                val logOutResponse=repository.logOut()
                // With an HTTP success but a null body, neither LiveData changes; only the loading
                // flag is cleared. The success flag picks between the message and an error whose
                // code defaults to 0.
                if (logOutResponse.isSuccessful) {
                    logOutResponse.body()?.let {
                        if (it.success)
                            logOutData.value = it.data?.message
                        else
                            _onMessageError.value = getNetworkErrorInfo(it.errorCode ?: 0, it.message.toString())
                    }
                } else {
                    // When errorBody() is null, the string passed is "null".
                    _onMessageError.value = getNetworkErrorInfo(
                    errorBody = logOutResponse.errorBody()?.string().toString() )
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // No request is made when offline.
            _onMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _isViewLoading.postValue(false)
        }
    }
}
