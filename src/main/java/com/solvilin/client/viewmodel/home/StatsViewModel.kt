/*
 * Fetches a client's statistics over the network and exposes the result, a loading flag and any
 * error as LiveData for the UI to observe. getStats reads the stored client ID, sets the loading
 * flag, and calls the repository inside viewModelScope. A successful body goes to statsLiveData,
 * and every failure is turned into an error description on onMessageError. The loading flag is
 * reset to false on each completion path, including exceptions caught by the coroutine handler.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.data.response.StatsInfo
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StatsViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "StatsViewModel"
    }

    /**
     * Starts as null, so observers see no stats until a successful response sets them.
     */
    private val statsData = MutableLiveData<StatsInfo?>().apply { value = null }
    val statsLiveData: LiveData<StatsInfo?>
        get() = statsData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean>
        get() = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo?>()
    val onMessageError: LiveData<NetworkResponseErrorInfo?>
        get() = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Reports any exception thrown by the launched request, such as a network failure, as an error
     * message instead of letting it crash the app, and stops the loading state.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable)
        {
            _onMessageError.value = getNetworkErrorInfo(message = exception.toString())
            _isViewLoading.postValue(false)
        }
    }

    /**
     * Loads the stats of the stored client.
     */
    fun getStats(isSessionTemplateStats: Boolean, isYearlyStats: Boolean, year: Int) {
        // With no connectivity, no request is sent and an error marked as no internet is emitted
        // instead.
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val sp = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing stored ID becomes an empty string, and the request is still sent with it.
            val clientID = sp.getString(PrefConstants.CLIENT_ID, null) ?: ""
            viewModelScope.launch(exceptionHandler)
            {
                val response = getRepository.getStats(
                    clientID,
                    isSessionTemplateStats,
                    isYearlyStats, year
                )
                when {
                    response.isSuccessful -> {
                        // A successful HTTP response with a null body sets neither stats nor an
                        // error; only the loading flag is cleared below.
                        response.body()?.let {
                            // A success flag of false or null counts as failure, and a null
                            // errorCode is reported as 0.
                            when (it.success) {
                                true -> statsData.value = it.data
                                else -> _onMessageError.value =
                                    getNetworkErrorInfo(
                                        errorCode = it.errorCode ?: 0, message = it.message.toString()
                                    )
                            }
                        }
                    }
                    else -> {
                        // If errorBody() is null, toString() turns it into the text "null".
                        _onMessageError.value =
                            getNetworkErrorInfo(errorBody = response.errorBody()?.string().toString())
                    }
                }
                // Runs after both branches, but is skipped when the request throws; the exception
                // handler clears the flag in that case.
                _isViewLoading.postValue(false)
            }
        } else {
            _onMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _isViewLoading.postValue(false)
        }
    }
}
