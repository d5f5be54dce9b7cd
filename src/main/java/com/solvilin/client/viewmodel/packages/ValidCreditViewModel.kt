package com.solvilin.client.viewmodel.packages

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponseArray
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
            getRepository.verifyCreditsPrivate(preferences.getString("clientID", null) ?: "", sessionTypeID, sessionDate,
                preferences.getString("recentSiteID", null) ?: "")
                .enqueue(object : Callback<NetworkResponseArray<ValidCredit>> {
                    override fun onResponse(call: Call<NetworkResponseArray<ValidCredit>>,
                                            response: Response<NetworkResponseArray<ValidCredit>>) {
                        _isViewLoading.postValue(false)
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                    verifyCreditsPrivateData.value = it.data ?: ArrayList()
                                } else {
                                    val networkErrorType = if (it.errorCode == 4000) NetworkErrorType.LogicError else NetworkErrorType.NoDataMessage
                                    it.message?.let { message -> _onMessageError.value = NetworkErrorInfo(networkErrorType.ordinal, message) }
                                }
                            }
                        } else {
                            try {
                                response.errorBody()?.let {
                                    val errorResponse = Gson().fromJson(it.string(), ErrorInfo::class.java)
                                    val networkErrorType = if (errorResponse.message != "Cancelled" && errorResponse.message != "RequestTimeOut")
                                        NetworkErrorType.ServerError else NetworkErrorType.NoResponse
                                    _onMessageError.value = NetworkErrorInfo(networkErrorType.ordinal, errorResponse.message)
                                }
                            } catch (e: Exception) {
                                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal, ServerErrorType.ServerNotResponding.errorType)
                            }
                        }
                    }

                    override fun onFailure(call: Call<NetworkResponseArray<ValidCredit>>, t: Throwable) {
                        _isViewLoading.postValue(false)
                        val serverErrorType = when {
                            t.toString().contains("java.net.SocketTimeoutException") -> ServerErrorType.RequestTimeOut
                            t.toString().contains("com.google.gson.JsonSyntaxException") -> ServerErrorType.JsonParsingError
                            else -> ServerErrorType.UnknownError
                        }
                        _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, serverErrorType.errorType)
                    }
                })
        } else {
            _isViewLoading.postValue(false)
            _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
        }
    }
}
