/*
 * Implements Retrofit's Callback once for any response type E. onResponse takes three paths: a 2xx
 * body is read for success, errorCode and message; a non-2xx error body is parsed into ErrorInfo
 * with Gson; and an unreadable error body falls to the catch. onFailure types transport errors by
 * the text of the throwable. Errors are set on the LiveData directly, while the loading flag is
 * posted.
 */
package com.solvilin.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.NetworkResponseArray
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.extensions.LogEx

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of a call of the view models that report NetworkErrorInfo (the booking ones): turns the
 * loading flag off, hands an envelope with success = true to onSuccess and sorts every failure as
 * ContactLessCheckInViewModel does. refusedType names the error type of a refused envelope by its
 * errorCode: 4000 a logic error, anything else no data, unless the caller decides otherwise.
 */
class NetworkErrorCallback<E>(
    private val isViewLoading: MutableLiveData<Boolean>,
    private val onMessageError: MutableLiveData<NetworkErrorInfo>,
    private val refusedType: (Int?) -> NetworkErrorType = {
        if (it == 4000) NetworkErrorType.LogicError else NetworkErrorType.NoDataMessage
    },
    private val onSuccess: (E) -> Unit
) : Callback<E> {

    override fun onResponse(call: Call<E>, response: Response<E>) {
        isViewLoading.postValue(false)
        if (response.isSuccessful) {
            // A 2xx response with no body, e.g. 204, ends here: nothing is reported beyond the
            // cleared loading flag.
            val body = response.body() ?: return
            // The two envelopes hold the same fields without sharing a type.
            val (success, errorCode, message) = when (body) {
                is NetworkResponse<*> -> Triple(body.success, body.errorCode, body.message)
                is NetworkResponseArray<*> -> Triple(body.success, body.errorCode, body.message)
                else -> Triple(true, null, null)
            }
            // A body that is neither envelope reaches this point with success true.
            if (success) {
                onSuccess(body)
            } else {
                // A refusal without a message reports nothing. Example: success false, errorCode
                // 4000 and message "Full" post LogicError with "Full" under the default
                // refusedType.
                message?.let { onMessageError.value = NetworkErrorInfo(refusedType(errorCode).ordinal, it) }
            }
        } else {
            try {
                response.errorBody()?.let {
                    // string() consumes the error body. A body that is not valid ErrorInfo JSON
                    // throws and lands in the catch below.
                    val errorResponse: ErrorInfo = Gson().fromJson(it.string(), ErrorInfo::class.java)
                    LogEx.d("NetworkErrorCallback", errorResponse.message)
                    // Only the messages Cancelled and RequestTimeOut count as no response; any
                    // other message is a server error.
                    val type = if (errorResponse.message != "Cancelled" && errorResponse.message != "RequestTimeOut")
                        NetworkErrorType.ServerError else NetworkErrorType.NoResponse
                    onMessageError.value = NetworkErrorInfo(type.ordinal, errorResponse.message)
                }
            } catch (e: Exception) {
                // Any exception while reading or parsing the error body ends here with the fixed
                // not-responding message.
                onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                    ServerErrorType.ServerNotResponding.errorType)
            }
        }
    }

    override fun onFailure(call: Call<E>, t: Throwable) {
        LogEx.d("NetworkErrorCallback", t.toString())
        isViewLoading.postValue(false)
        val serverError = when {
            // Matched on the throwable's toString text, which begins with its class name.
            t.toString().contains("java.net.SocketTimeoutException") -> ServerErrorType.RequestTimeOut
            t.toString().contains("com.google.gson.JsonSyntaxException") -> ServerErrorType.JsonParsingError
            else -> ServerErrorType.UnknownError
        }
        // Every transport failure is typed NoResponse; only the message differs.
        onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal, serverError.errorType)
    }
}
