/*
 * Backs a contactless check-in screen: it fetches the check-in setup for a site, keeps the answers
 * the screen collects, checks whether the form and its policies are complete, and posts the
 * check-in. Both requests follow the same path. Each checks connectivity, raises the loading flag
 * and enqueues a Retrofit call, then clears the flag and publishes either the returned data to its
 * own LiveData or a NetworkErrorInfo to the shared onMessageError. Call postFields before
 * postContactLessCheckIn, because the post adds its keys to whatever map was last stored.
 * validateForm and validatePolicies each feed one private flag, and combinedValues becomes true
 * only once both have reported true.
 */
package com.solvilin.client.viewmodel.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ContactLessCheckInInfo
import com.solvilin.client.data.response.ContactLessCheckInPostInfo
import com.solvilin.client.data.response.ContactLessFormInfo
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.PoliciesInfo
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactLessCheckInViewModel(application: Application) : AndroidViewModel(application) {
  companion object{
    const val TAG = "ContactLessCheckInViewModel"
  }

  /**
   * Starts as null, so an observer attached before the fetch finishes receives null first and must
   * handle it.
   */
  private val contactLessCheckInData : MutableLiveData<ContactLessCheckInInfo> = MutableLiveData<ContactLessCheckInInfo>().apply { value = null}
  val contactLessCheckInLiveData: LiveData<ContactLessCheckInInfo> = contactLessCheckInData

  private val contactLessCheckInPostData : MutableLiveData<ContactLessCheckInPostInfo> = MutableLiveData<ContactLessCheckInPostInfo>().apply { value = null}
  val contactLessCheckInPostLiveData: LiveData<ContactLessCheckInPostInfo> = contactLessCheckInPostData


  /**
   * Set true before each request and false on every response, failure and offline path of both
   * requests, so a spinner bound to it stops in each case.
   */
  private val _isViewLoading = MutableLiveData<Boolean>()
  val isViewLoading: LiveData<Boolean> = _isViewLoading

  /**
   * Shared by both requests; the Int in each NetworkErrorInfo is a NetworkErrorType ordinal picked
   * by the branch that failed.
   */
  private val _onMessageError = MutableLiveData<NetworkErrorInfo>()
  val onMessageError: LiveData<NetworkErrorInfo> = _onMessageError

  private val _validateButton = MutableLiveData<Boolean>()
  val validateButton : LiveData<Boolean> = _validateButton

  private val _validateButtonWithPoliciesConfigured = MutableLiveData<Boolean>()
  val validateButtonWithPoliciesConfigured : LiveData<Boolean>   = _validateButtonWithPoliciesConfigured

  /**
   * Written only by validateForm and read only through combinedValues.
   */
  private val _formFillCheck = MutableLiveData<Boolean>()

  /**
   * Written only by validatePolicies and read only through combinedValues.
   */
  private val _policiesSelectedCheck = MutableLiveData<Boolean>()

  /**
   * Replaced by postFields and then extended in place by postContactLessCheckIn, so the keys added
   * there also appear in the map the screen passed in.
   */
  var postFieldsHashMap = HashMap<String, Any>()

  private val repository: PostRepository = RepositoryProvider.providePostRepository(application)

  private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)


  fun getContactLessCheckIn(siteID: String , apiVersion: String) {
    // When offline, no request is made and NoInternetLayout is reported instead.
    if (MethodHelper.isConnectingToInternet()) {
      _isViewLoading.postValue(true)
      // The client ID comes from the default preferences and falls back to an empty string when
      // none is stored, so the request is still sent.
      getRepository.getContactLessCheckIn(siteID,
        PreferenceHelper.defaultPrefs(OFSApplication.context)
          .getString(PrefConstants.CLIENT_ID, null) ?: "",
        apiVersion).enqueue(object: Callback<NetworkResponse<ContactLessCheckInInfo>>{
          override fun onFailure(call: Call<NetworkResponse<ContactLessCheckInInfo>>, t: Throwable) {
            LogEx.d(TAG, t.toString())
            _isViewLoading.postValue(false)
            // Sorted by the exception's text rather than its type: a socket timeout maps to
            // RequestTimeOut, a Gson syntax error to JsonParsingError and anything else to
            // UnknownError, all under NoResponse.
            when {
              t.toString().contains("java.net.SocketTimeoutException") -> {
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                  ServerErrorType.RequestTimeOut.errorType)
              }
              t.toString().contains("com.google.gson.JsonSyntaxException") -> {
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                  ServerErrorType.JsonParsingError.errorType)
              }
              else -> {
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                  ServerErrorType.UnknownError.errorType)
              }
            }
          }

          override fun onResponse(
            call: Call<NetworkResponse<ContactLessCheckInInfo>>,
            response: Response<NetworkResponse<ContactLessCheckInInfo>>,
          ) {
            _isViewLoading.postValue(false)
            if (response.isSuccessful) {
              // A successful response with a null body publishes neither data nor an error.
              response.body()?.let {
                if (it.success) {
                  LogEx.d("ALEX =TAG", it.data.toString())
                  // Only this path updates contactLessCheckInData; every error path leaves the
                  // previous value in place.
                  contactLessCheckInData.value = it.data
                } else {
                  // For example, errorCode 4000 gives LogicError, 4001 gives NoDataLayout, and any
                  // other code gives NoDataMessage.
                  val networkErrorType: Int = when (it.errorCode) {
                    4000 ->{
                      NetworkErrorType.LogicError.ordinal
                    }
                    4001 ->{
                      NetworkErrorType.NoDataLayout.ordinal
                    }
                    else ->{
                      NetworkErrorType.NoDataMessage.ordinal
                    }
                  }
                  // If the server sends no message, no error is published even though success was
                  // false.
                  it.message?.let { message ->
                    _onMessageError.value = NetworkErrorInfo(networkErrorType, message)
                  }
                }
              }
            } else {
              // Reading or parsing the error body can throw; any exception falls back to
              // ServerNotResponding.
              try {
                response.errorBody()?.let {
                  val errorResponse: ErrorInfo = Gson().fromJson(
                    it.string(),
                    ErrorInfo::class.java
                  )
                  LogEx.d(TAG, errorResponse.message)
                  // The messages Cancelled and RequestTimeOut are reported as NoResponse; any
                  // other message is reported as ServerError and keeps the server's own text.
                  if (errorResponse.message != "Cancelled" && errorResponse.message != "RequestTimeOut") {

                    _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                      errorResponse.message)
                  } else {
                    _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                      errorResponse.message)
                  }
                }
              }catch (e: Exception){
                _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                  ServerErrorType.ServerNotResponding.errorType)
              }
            }
          }

        })
    }else{
      _isViewLoading.postValue(false)
      _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet")
    }
  }

  /**
   * Keeps the reference itself, not a copy, so later writes in postContactLessCheckIn change the
   * caller's map.
   */
  fun postFields( postFields: HashMap<String, Any>){
    postFieldsHashMap = postFields
  }

  /**
   * The form counts as complete only when no field has an empty fieldValue; an empty list also
   * counts as complete.
   */
  fun validateForm(contactlessFormList: ArrayList<ContactLessFormInfo>) {
    val list = contactlessFormList.filter { contactlessInfo ->
        contactlessInfo.fieldValue.isEmpty()
    }
    _formFillCheck.value = list.isEmpty()
  }

  /**
   * For example, three policies with one unticked leave one entry after the filter, so the flag
   * becomes false; an empty list gives true.
   */
  fun validatePolicies(contactlessPoliciesList: ArrayList<PoliciesInfo>) {
    val list = contactlessPoliciesList.filter { contactlessPoliciesInfo ->
      !contactlessPoliciesInfo.policyChecked
    }
    _policiesSelectedCheck.value = list.isEmpty()
  }

  /**
   * Until both validate methods have run at least once, the missing flag is null and the result is
   * false. The MediatorLiveData recomputes only while combinedValues has an active observer.
   */
  val combinedValues = _formFillCheck.combineWith(_policiesSelectedCheck) { formFilled, policiesSelected ->
    formFilled == true && policiesSelected == true
  }

  // Recomputes block from the latest values of both sources whenever either one changes.
  fun <T, K, R> LiveData<T>.combineWith(liveData: LiveData<K>, block: (T?, K?) -> R
  ): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
      result.value = block.invoke(this.value, liveData.value)
    }
    result.addSource(liveData) {
      result.value = block.invoke(this.value, liveData.value)
    }
    return result
  }

  /**
   * Expects postFields to have stored the answers first; otherwise only the three keys set below
   * are sent.
   */
  fun postContactLessCheckIn(siteID: String, noQuestionCheckIn: Boolean){
    if(MethodHelper.isConnectingToInternet()){
      _isViewLoading.postValue(true)
      val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
      val clientID = preferences.getString(PrefConstants.CLIENT_ID, null) ?: ""
      // These three keys overwrite any entries with the same names that the screen supplied.
      postFieldsHashMap["clientID"] = clientID
      postFieldsHashMap["siteID"] = siteID
      postFieldsHashMap["noQuestionnaireCheckin"] = noQuestionCheckIn

      repository.postContactLessCheckIn(postFieldsHashMap).enqueue(object: Callback<NetworkResponse<ContactLessCheckInPostInfo>>{
        override fun onResponse(
          call: Call<NetworkResponse<ContactLessCheckInPostInfo>>,
          response: Response<NetworkResponse<ContactLessCheckInPostInfo>>,
        ) {
          _isViewLoading.postValue(false)
          if (response.isSuccessful) {
            response.body()?.let {
              if (it.success) {
                LogEx.d(TAG, it.data?.message.toString())
                contactLessCheckInPostData.value = it.data
              } else {
                // Unlike the fetch, errorCode 4001 maps to NoDataMessage here, the same as every
                // code other than 4000.
                val networkErrorType: Int = when (it.errorCode) {
                  4000 ->{
                    NetworkErrorType.LogicError.ordinal
                  }
                  4001 ->{
                    NetworkErrorType.NoDataMessage.ordinal
                  }
                  else ->{
                    NetworkErrorType.NoDataMessage.ordinal
                  }
                }
                it.message?.let { message ->
                  _onMessageError.value = NetworkErrorInfo(networkErrorType, message)
                }
              }
            }
          } else {
            try {
              response.errorBody()?.let {
                val errorResponse: ErrorInfo = Gson().fromJson(
                  it.string(),
                  ErrorInfo::class.java
                )
                LogEx.d(TAG, errorResponse.message)
                if (errorResponse.message != "Cancelled" && errorResponse.message != "RequestTimeOut") {

                  _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                    errorResponse.message)
                } else {
                  _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                    errorResponse.message)
                }
              }
            }catch (e: Exception){
              _onMessageError.value = NetworkErrorInfo(NetworkErrorType.ServerError.ordinal,
                ServerErrorType.ServerNotResponding.errorType)
            }
          }
        }

        override fun onFailure(call: Call<NetworkResponse<ContactLessCheckInPostInfo>>, t: Throwable) {
          LogEx.d(TAG, t.toString())
          _isViewLoading.postValue(false)
          when {
            t.toString().contains("java.net.SocketTimeoutException") -> {
              _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                ServerErrorType.RequestTimeOut.errorType)
            }
            t.toString().contains("com.google.gson.JsonSyntaxException") -> {
              _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                ServerErrorType.JsonParsingError.errorType)
            }
            else -> {
              _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoResponse.ordinal,
                ServerErrorType.UnknownError.errorType)
            }
          }
        }
      })
    }else {
      // When offline, this reports NoInternetMessage, where the fetch reports NoInternetLayout.
      _isViewLoading.postValue(false)
      _onMessageError.value = NetworkErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet")
    }
  }


  /**
   * Both branches store allCheckBoxPolicies, so the emitted value is always that flag; it is
   * emitted once per true entry, or once as false when no entry is true, and not at all when the
   * list is empty.
   */
  fun btnValidate(allCheckBoxPolicies: Boolean, allCheckBoxStateList: ArrayList<Boolean>){
    if(allCheckBoxStateList.isNotEmpty()) {
      val checkedStates = allCheckBoxStateList.filter {
        it
      }
      // With every box unticked the loop below does not run, so the button is turned off here.
      if (checkedStates.isEmpty()) _validateButtonWithPoliciesConfigured.value = false
      for (i in 0 until checkedStates.size) {
        if (allCheckBoxPolicies == allCheckBoxStateList[i]) {
          _validateButtonWithPoliciesConfigured.value = allCheckBoxPolicies
        } else {
          _validateButtonWithPoliciesConfigured.value = allCheckBoxPolicies
        }
      }
    }
  }

}
