/*
 * Holds the billing-history screen's state: a set of period labels built once at construction, the
 * fetched billing records, a loading flag and error details, each exposed as read-only LiveData
 * over a private mutable holder. getBillingHistory checks connectivity, reads the stored client
 * id, then fetches records on viewModelScope. Every path, including thrown exceptions, ends by
 * setting the loading flag to false. Failures become NetworkResponseErrorInfo on onMessageError.
 */
package com.solvilin.client.viewmodel.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.BillingHistoryInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PeriodItem
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BillingHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until a response with success true replaces it with that response's data.
     */
    private val billingHistoryData = MutableLiveData<ArrayList<BillingHistoryInfo>?>().apply { value = null }
    val billingHistoryLiveData: LiveData<ArrayList<BillingHistoryInfo>?> = billingHistoryData

    private val periodsData = MutableLiveData<MutableList<PeriodItem>>()
    val periodsLiveData: LiveData<MutableList<PeriodItem>> = periodsData

    private val getRepository: GetRepository
    private val exceptionHandler: CoroutineExceptionHandler
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading
    private val _isViewLoading: MutableLiveData<Boolean> = MutableLiveData()
    val onMessageError: LiveData<NetworkResponseErrorInfo> get() = _onMessageError
    private val _onMessageError: MutableLiveData<NetworkResponseErrorInfo> = MutableLiveData()

    init {
        getRepository = RepositoryProvider.provideGetRepository(application)
        // Turns anything thrown inside the launched request into an error message and clears the
        // loading flag, because the normal end-of-request reset is skipped when an exception
        // escapes.
        exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            val networkErrorInfo = getNetworkErrorInfo(message = throwable.toString())
            _onMessageError.value = networkErrorInfo
            _isViewLoading.postValue(false)
        }

        val lastNinetyDays = application.resources.getString(R.string.labelLastNinetyDays)
        val lastThirtyDays = application.resources.getString(R.string.labelLastThirtyDays)
        val lastWeek = application.resources.getString(R.string.labelLastWeek)
        val lastRange = application.resources.getString(R.string.labelChooseDate)

        // Four period labels, all read from string resources. Nothing in this class changes the
        // list afterwards.
        periodsData.value = arrayListOf(
            PeriodItem(lastNinetyDays),
            PeriodItem(lastThirtyDays),
            PeriodItem(lastWeek),
            PeriodItem(lastRange)
        )
    }

    /**
     * Only logs the index; no state is changed.
     */
    fun onSelectedTabChanged(selectedIndex: Int) {
        LogEx.d(TAG, selectedIndex.toString())
    }

    fun getBillingHistory(startDate: String, endDate: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing client id falls back to an empty string, and the request is still sent.
            val clientId = preferences.get<String>(PrefConstants.CLIENT_ID) ?: ""
            // Cancelled when the ViewModel is cleared. Runs on the main dispatcher, so the direct
            // value assignments below are allowed.
            viewModelScope.launch(exceptionHandler) {
                val response = getRepository.getBillingHistory(clientId, startDate, endDate)
                if (response.isSuccessful) {
                    // A successful response with a null body sets neither data nor error; only the
                    // loading flag is cleared.
                    response.body()?.let {
                        if (it.success) {
                            billingHistoryData.value = it.data
                        } else {
                            // A missing errorCode is sent as 0.
                            val networkErrorInfo = getNetworkErrorInfo(errorCode = it.errorCode ?: 0, message = it.message.toString())
                            _onMessageError.value = networkErrorInfo
                        }
                    }
                } else {
                    // If errorBody is null, the nullable toString yields the text "null", which is
                    // what gets passed on.
                    val networkErrorInfo = getNetworkErrorInfo(errorBody = response.errorBody()?.string().toString())
                    _onMessageError.value = networkErrorInfo
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // No request is made offline. The error only marks the internet as unavailable.
            val networkErrorInfo = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = networkErrorInfo
            _isViewLoading.postValue(false)
        }
    }

    companion object {
        const val TAG = "BillingHistoryViewModel"
    }
}
