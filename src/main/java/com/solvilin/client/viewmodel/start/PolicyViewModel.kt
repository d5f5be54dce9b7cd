package com.solvilin.client.viewmodel.start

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
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            getRepository.getPrivatePolicies(preferences.getString("clientID", null) ?: "", preferences.getString("recentSiteID", null) ?: "")
                .enqueue(object : Callback<NetworkResponseArray<SessionDetailPolicy>> {
                    override fun onResponse(call: Call<NetworkResponseArray<SessionDetailPolicy>>,
                                            response: Response<NetworkResponseArray<SessionDetailPolicy>>) {
                        _isViewLoading.postValue(false)
                        if (response.isSuccessful) {
                            response.body()?.let {
                                if (it.success) {
                                    privatePolicyData.value = it.data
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

                    override fun onFailure(call: Call<NetworkResponseArray<SessionDetailPolicy>>, t: Throwable) {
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
