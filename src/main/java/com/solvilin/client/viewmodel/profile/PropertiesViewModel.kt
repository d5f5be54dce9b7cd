/*
 * Loads profile property definitions for the current site and client, flattens them into one
 * ordered list of fields grouped under section labels, and sends field updates and profile image
 * uploads. Each network call first checks connectivity, reads the site and client IDs from default
 * preferences, runs on viewModelScope and reports its outcome through LiveData: data on success, a
 * NetworkResponseErrorInfo on failure, and the loading flag around the request. getProperties
 * passes a successful response to createPropertiesData for the sign-up and custom-property
 * screens, or to createEditProfile for any other screen type. Both builders rebuild the shared
 * propertyList and sectionsList before publishing them. validateButton and postFields only turn
 * state passed in by the caller into LiveData values.
 */
package com.solvilin.client.viewmodel.profile

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.PropertiesInfo
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.SignUpDataInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.PropertyFieldType
import com.solvilin.client.view.activity.SignUpFieldType
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Takes the Application only to build the repositories; resources and preferences are reached
 * through OFSApplication.context instead.
 */
class PropertiesViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Log tag passed to LogEx for the debug dumps of response data.
         */
        const val TAG = "PropertiesViewModel"
    }

    /**
     * Used for the calls that send data: property updates and the profile image upload.
     */
    private val repository: PostRepository =
        RepositoryProvider.providePostRepository(application)
    /**
     * Used for the calls that read property definitions and sign-up data.
     */
    private val getRepository: GetRepository =
        RepositoryProvider.provideGetRepository(application)

    /**
     * Starts with an explicit null so observers can tell that no list has been built yet. Later it
     * is set to the propertyList object itself, not to a copy.
     */
    private val profileData = MutableLiveData<ArrayList<PropertiesValue>>().apply { value = null }
    val profileLiveData: LiveData<ArrayList<PropertiesValue>> get() = profileData

    /**
     * Receives sectionsList itself, so its entries are the distinct fieldSection labels of the
     * published properties.
     */
    private val sectionData = MutableLiveData<ArrayList<String>>().apply { value = null }
    val sectionLiveData: LiveData<ArrayList<String>> get() = sectionData

    /**
     * Holds the data of the last successful updateProperties response and stays null until one
     * arrives.
     */
    private val updatePropertiesInfoData = MutableLiveData<UpdatePropertiesInfo>().apply { value = null }
    val updatePropertiesInfoLiveData: LiveData<UpdatePropertiesInfo> get() = updatePropertiesInfoData

    /**
     * Holds the data of the last successful uploadProfileImage response and stays null until one
     * arrives.
     */
    private val updateProfileImageData = MutableLiveData<UpdateProfileImageInfo>().apply { value = null }
    val updateProfileImageLiveData: LiveData<UpdateProfileImageInfo> get() = updateProfileImageData

    /**
     * Working list that both builders clear and refill on each call and then publish through
     * profileData. Anything holding the published list therefore sees it change on the next build.
     */
    var propertyList = ArrayList<PropertiesValue>()
    /**
     * Cleared with propertyList at the start of each build; each builder checks contains before
     * adding to avoid duplicates.
     */
    var sectionsList = ArrayList<String>()

    /**
     * Set to true when a network call starts, and back to false when it ends, fails or is skipped
     * for lack of connection. It is always updated with postValue, so the change lands on a later
     * main-thread pass rather than at once.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading

    /**
     * Every failure path sets this with setValue, so it is written immediately. The offline paths
     * therefore deliver the error before the loading flag that is posted just after it.
     */
    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val onMessageError: LiveData<NetworkResponseErrorInfo> get() = _onMessageError

    /**
     * Filled only by postFields, which relays the caller's map as given.
     */
    private val _postFieldsHashMap = MutableLiveData<HashMap<String, String>>()
    val postFieldsHashMap: LiveData<HashMap<String, String>> get() = _postFieldsHashMap

    /**
     * Result of validateButton: true when no required field is empty.
     */
    private val _validateButton = MutableLiveData<Boolean>()
    val validateButton: LiveData<Boolean> get() = _validateButton

    /**
     * Filled by getPrimaryInfoSignUpData with the primary info and policies of a successful
     * response.
     */
    private val signUpData = MutableLiveData<SignUpDataInfo>().apply { value = null }
    val signUpLiveData: LiveData<SignUpDataInfo> get() = signUpData

    /**
     * Catches any throwable left uncaught in the coroutines launched below, including null
     * assertions on response data. It turns the throwable into an error whose message is its
     * toString, then clears the loading flag so the view does not stay busy.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable ->
            _onMessageError.value = getNetworkErrorInfo(message = throwable.toString())
            _isViewLoading.postValue(false)
        }

    /**
     * Fetches property definitions and routes them by screenType: "customProperty" and "signUp" go
     * to createPropertiesData, and any other value goes to createEditProfile. Missing site or
     * client IDs are sent as empty strings rather than failing.
     */
    fun getProperties(screenType: String) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val siteID = preferences.get<String>(PrefConstants.RECENT_SITE_ID, null) ?: ""
            val clientID = preferences.get<String>(PrefConstants.CLIENT_ID, null) ?: ""

            // Only the custom-property screen asks for sign-up data. "signUp" itself sends "false"
            // here, even though its result is later built by createPropertiesData.
            val isSignUpData = if (screenType == "customProperty") {
                "true"
            } else {
                "false"
            }
            viewModelScope.launch(exceptionHandler) {
                // The first argument is always "false" for this call.
                val response = getRepository.getProperties("false", isSignUpData, siteID, clientID)
                if (response.isSuccessful) {
                    val mainList = response.body()
                    if (mainList != null) {
                        if (mainList.success) {
                            LogEx.d(TAG, mainList.data.toString())
                            // A null data or primaryInfo throws here, and the exception handler
                            // reports it as an error.
                            val dataList =
                                mainList.data?.primaryInfo!!
                            // An empty primary list is treated as a failure and reported with the
                            // server's message and error code, which defaults to 0.
                            if (dataList.size > 0) {
                                if (screenType == "customProperty" || screenType == "signUp") {
                                    createPropertiesData(mainList.data!!, screenType)
                                } else {
                                    createEditProfile(mainList.data!!)
                                }
                            } else {
                                val error =
                                    getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString())
                                _onMessageError.value = error
                            }
                        } else {
                            val error =
                                getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString())
                            _onMessageError.value = error
                        }
                    }

                } else {
                    // When there is no error body, the safe call yields null, and toString turns
                    // it into the text "null". The same holds for the other error-body branches.
                    val error = getNetworkErrorInfo(
                        message = response.errorBody()?.string().toString()
                    )
                    _onMessageError.value = error
                }
                // Reached on every path that does not throw, including a null body, which
                // publishes nothing else.
                _isViewLoading.postValue(false)
            }
        } else {
            val error = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = error
            _isViewLoading.postValue(false)
        }

    }

    /**
     * Sends the edited fields and changes the caller's map in place. clientID and siteID are
     * always added, and afterLogin="true" only for the custom-property screen; these overwrite any
     * values the caller put under those keys.
     */
    fun updateProperties(screenType: String, postFields: HashMap<String, String>) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val siteID: String? = preferences.get<String>(PrefConstants.RECENT_SITE_ID, null)
            val clientID: String? = preferences.get<String>(PrefConstants.CLIENT_ID, null)
            // Both IDs must already be stored in preferences. A missing one throws here, before
            // the coroutine starts, so the exception handler does not see it.
            postFields["clientID"] = clientID!!
            postFields["siteID"] = siteID!!
            if (screenType == "customProperty") {
                postFields["afterLogin"] = "true"
            }
            viewModelScope.launch(exceptionHandler) {
                val response = repository.updateProperties(postFields)
                if (response.isSuccessful) {
                    val mainList = response.body()
                    if (mainList != null) {
                        if (mainList.success) {
                            val mainData: UpdatePropertiesInfo? = mainList.data
                            LogEx.d(TAG, mainData?.message.toString())
                            updatePropertiesInfoData.value = mainList.data
                        } else {
                            // The apiType ordinal tags the error so an observer can tell it came
                            // from the update call. The error-body branch below does not set it.
                            val error =
                                getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString(),
                                    apiType = ApiType.UpdateProperties.ordinal
                                )
                            _onMessageError.value = error
                        }
                    }

                } else {
                    val error = getNetworkErrorInfo(
                        message = response.errorBody()?.string().toString()
                    )
                    _onMessageError.value = error
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // Offline failures of this call carry the same apiType tag.
            val error = getNetworkErrorInfo(isInternetAvailable = false, apiType = ApiType.UpdateProperties.ordinal)
            _onMessageError.value = error
            _isViewLoading.postValue(false)
        }

    }

    /**
     * Loads the sign-up primary info and policies for the stored site, always asking for sign-up
     * data. It publishes both together as one SignUpDataInfo.
     */
    fun getPrimaryInfoSignUpData() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val siteID: String? = preferences.get<String>(PrefConstants.RECENT_SITE_ID, null)
            val isSignUpData = "true"
            viewModelScope.launch(exceptionHandler) {
                val response =
                    getRepository.getPrimaryInfoSignUpData(isSignUpData, siteID!!)
                if (response.isSuccessful) {
                    val mainList = response.body()
                    if (mainList != null) {
                        if (mainList.success) {
                            LogEx.d(TAG, mainList.data.toString())
                            val dataList =
                                mainList.data?.primaryInfo
                            // A null primary list throws and is reported by the exception handler;
                            // an empty one is reported as a server error.
                            if (dataList!!.size > 0) {
                                signUpData.value = SignUpDataInfo(
                                    mainList.data!!.primaryInfo,
                                    mainList.data!!.policies
                                )
                            } else {
                                val error =
                                    getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString())
                                _onMessageError.value = error
                            }
                        } else {
                            val error =
                                getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString())
                            _onMessageError.value = error
                        }
                    }

                } else {
                    val error = getNetworkErrorInfo(
                        message = response.errorBody()?.string().toString()
                    )
                    _onMessageError.value = error
                }
                _isViewLoading.postValue(false)
            }
        } else {
            val error = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = error
            _isViewLoading.postValue(false)
        }

    }

    /**
     * Builds the field list for the sign-up and custom-property screens. It keeps only items whose
     * fieldType matches a PropertyFieldType value, normalises their values and gives them section
     * labels by group. It then cuts the list down to fields that still need input, and finally
     * derives the sections and indexes from what remains.
     */
    fun createPropertiesData(propertiesInfo: PropertiesInfo, screenType: String) {
        // The string values of every PropertyFieldType, used to drop items of unknown type.
        val allValueList = PropertyFieldType.values()
            .map { it.value }
            .toCollection(ArrayList<String>())

        // Both shared lists are emptied first, so a rebuild does not stack on an earlier result.
        propertyList.clear()
        sectionsList.clear()

        val primaryPropertyList = propertiesInfo.primaryInfo
        if (primaryPropertyList != null) {
            if (primaryPropertyList.isNotEmpty()) {
                for (propertyItem in primaryPropertyList) {
                    // Collects the matching type value. The list is non-empty exactly when
                    // fieldType is a known PropertyFieldType value, and each group loop below uses
                    // the same test.
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == propertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        // Primary fields all share the section "All".
                        propertyItem.fieldSection = "All"
                        propertyList.add(propertyItem)
                    }

                    // Runs whether or not the type was recognised, storing the phone value in
                    // default preferences under PrefConstants.PHONE.
                    if (propertyItem.fieldType == SignUpFieldType.Phone.value) {
                        PreferenceHelper.defaultPrefs(OFSApplication.context).set(PrefConstants.PHONE,
                            propertyItem.fieldValue)
                    }
                }
            }
        }

        val secondaryPropertyList = propertiesInfo.secondaryInfo
        if (secondaryPropertyList != null) {
            if (secondaryPropertyList.isNotEmpty()) {
                for (propertyItem in secondaryPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == propertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        if (propertyItem.fieldType == PropertyFieldType.DatePicker.value) {
                            // A date of "0000-00-00" is cleared to empty, so it counts as
                            // unanswered in the filter below.
                            if (propertyItem.fieldValue.equals("0000-00-00")) {
                                propertyItem.fieldValue = ""
                            }
                        }
                        // Known field names get a localised section label. Any other secondary
                        // field keeps the fieldSection it arrived with.
                        if (propertyItem.fieldName.equals("gender")) {
                            propertyItem.fieldSection =
                                OFSApplication.context?.resources?.getString(R.string.genderString)
                        } else if (propertyItem.fieldName.equals("dob")) {
                            propertyItem.fieldSection =
                                OFSApplication.context?.resources?.getString(R.string.dobString)
                        } else if (propertyItem.fieldName.equals("primary_address")) {
                            propertyItem.fieldSection =
                                OFSApplication.context?.resources?.getString(R.string.addressString)
                        } else if (propertyItem.fieldName.equals("lead_source")) {
                            propertyItem.fieldSection =
                                OFSApplication.context?.resources?.getString(R.string.leadSourceString)
                        } else if (propertyItem.fieldName.equals("occupation")) {
                            propertyItem.fieldSection =
                                OFSApplication.context?.resources?.getString(R.string.occupationString)
                        }
                        propertyList.add(propertyItem)
                    }
                }
            }
        }

        val emergencyPropertyList = propertiesInfo.emergencyInfo
        if (emergencyPropertyList != null) {
            if (emergencyPropertyList.isNotEmpty()) {
                for (emergencyPropertyItem in emergencyPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == emergencyPropertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        // If OFSApplication.context is null, the safe calls leave the section
                        // null, here and in the other resource lookups.
                        emergencyPropertyItem.fieldSection =
                            OFSApplication.context?.resources?.getString(R.string.emergencyString)
                        propertyList.add(emergencyPropertyItem)
                    }
                }
            }
        }

        val addPropertyList = propertiesInfo.additionalProperties
        if (addPropertyList != null) {
            if (addPropertyList.isNotEmpty()) {
                for (addPropertyItem in addPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == addPropertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        if (addPropertyItem.fieldType == PropertyFieldType.Checkbox.value) {
                            // A checkbox value of "No" is cleared to empty, so an unchecked box
                            // counts as unanswered in the filter below.
                            if (addPropertyItem.fieldValue.equals("No")) {
                                addPropertyItem.fieldValue = ""
                            }
                        }
                        addPropertyItem.fieldSection =
                            OFSApplication.context?.resources?.getString(R.string.customString)
                        propertyList.add(addPropertyItem)
                    }
                }
            }
        }

        // Sign-up keeps every field whose value is empty or null, whether required or not. Other
        // screens keep only required fields that are empty, and they need required to be non-null.
        // Example for a custom-property screen with a required-empty, a required-filled and an
        // optional-empty field: only the first remains.
        if (screenType == "signUp") {
            propertyList.filter {
                return@filter TextUtils.isEmpty(it.fieldValue)

            }.let {
                propertyList.clear()
                propertyList.addAll(it)
            }
        } else {
            propertyList.filter {
                return@filter it.required!!.and(TextUtils.isEmpty(it.fieldValue))

            }.let {
                propertyList.clear()
                propertyList.addAll(it)
            }
        }

        // Communication preferences are appended after the filter, so on sign-up they are shown
        // whatever their current values. Only checkbox-group and toggle items are added, and none
        // when the appType resource equals AppType.Block's ordinal. A null context makes appType
        // null, which does not match, so they are added.
        if (screenType == "signUp") {
            val appType = OFSApplication.context?.resources?.getInteger(R.integer.appType)
            if (appType != AppType.Block.ordinal) {
                val communicationPreferencesList = propertiesInfo.communicationPreferences
                if (communicationPreferencesList != null) {
                    if (communicationPreferencesList.isNotEmpty()) {
                        for (communicationPreferenceItem in communicationPreferencesList) {
                            val sectionValueList = ArrayList<String>()
                            for (allValue in allValueList) {
                                if (allValue == communicationPreferenceItem.fieldType) {
                                    sectionValueList.add(allValue)
                                }
                            }
                            if (sectionValueList.isNotEmpty()) {
                                if (communicationPreferenceItem.fieldType == PropertyFieldType.CheckboxGroup.value || communicationPreferenceItem.fieldType == PropertyFieldType.Toggle.value) {
                                    communicationPreferenceItem.fieldSection =
                                        "Communication Preferences"
                                    propertyList.add(communicationPreferenceItem)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sections are taken from the final list in order of first appearance, so a section whose
        // fields were all filtered out does not appear.
        for (propertyItem in propertyList) {
            if (!sectionsList.contains(propertyItem.fieldSection)) {
                sectionsList.add(propertyItem.fieldSection.toString())
            }
        }

        // Indexes are assigned after filtering, so fieldIndex runs from 0 to size-1 in display
        // order. For three surviving fields the indexes become 0, 1 and 2.
        val propertyListSize: Int = propertyList.size
        for (i in 0 until propertyListSize) {
            propertyList[i].fieldIndex = i
        }
        // Sections are published before properties, so an observer of the property list can
        // already read the matching sections.
        sectionData.value = sectionsList
        profileData.value = propertyList
    }

    /**
     * Builds the full edit-profile list. Unlike createPropertiesData, it keeps filled fields,
     * leaves date and checkbox values as received and puts primary and secondary fields together
     * under "All". It also adds each section label at the moment its first field is added.
     */
    fun createEditProfile(propertiesInfo: PropertiesInfo) {
        val allValueList = PropertyFieldType.values()
            .map { it.value }
            .toCollection(ArrayList<String>())

        propertyList.clear()
        sectionsList.clear()

        val primaryPropertyList = propertiesInfo.primaryInfo
        if (primaryPropertyList != null) {
            if (primaryPropertyList.isNotEmpty()) {
                for (propertyItem in primaryPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == propertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        // The contains check keeps each label once, so sectionsList follows group
                        // order: "All", then emergency, custom and communication preferences.
                        if (!sectionsList.contains("All")) {
                            sectionsList.add("All")
                        }
                        propertyItem.fieldSection = "All"
                        propertyList.add(propertyItem)
                    }
                }
            }
        }

        val secondaryPropertyList = propertiesInfo.secondaryInfo
        if (secondaryPropertyList != null) {
            if (secondaryPropertyList.isNotEmpty()) {
                for (propertyItem in secondaryPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == propertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        if (!sectionsList.contains("All")) {
                            sectionsList.add("All")
                        }
                        propertyItem.fieldSection = "All"
                        propertyList.add(propertyItem)
                    }
                }
            }
        }

        val emergencyPropertyList = propertiesInfo.emergencyInfo
        if (emergencyPropertyList != null) {
            if (emergencyPropertyList.isNotEmpty()) {
                for (emergencyPropertyItem in emergencyPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == emergencyPropertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        // The edit screen uses emergencyEditString rather than the sign-up
                        // emergencyString.
                        if (!sectionsList.contains(
                                OFSApplication.context?.resources?.getString(
                                    R.string.emergencyEditString
                                )
                            )
                        ) {
                            sectionsList.add(
                                OFSApplication.context?.resources?.getString(
                                    R.string.emergencyEditString
                                ).toString()
                            )
                        }
                        emergencyPropertyItem.fieldSection =
                            OFSApplication.context?.resources?.getString(R.string.emergencyEditString)
                        propertyList.add(emergencyPropertyItem)
                    }
                }
            }
        }

        val addPropertyList = propertiesInfo.additionalProperties
        if (addPropertyList != null) {
            if (addPropertyList.isNotEmpty()) {
                for (addPropertyItem in addPropertyList) {
                    val sectionValueList = ArrayList<String>()
                    for (allValue in allValueList) {
                        if (allValue == addPropertyItem.fieldType) {
                            sectionValueList.add(allValue)
                        }
                    }
                    if (sectionValueList.isNotEmpty()) {
                        if (!sectionsList.contains(
                                OFSApplication.context?.resources?.getString(
                                    R.string.customString
                                )
                            )
                        ) {
                            sectionsList.add(
                                OFSApplication.context?.resources?.getString(
                                    R.string.customString
                                ).toString()
                            )
                        }
                        addPropertyItem.fieldSection =
                            OFSApplication.context?.resources?.getString(R.string.customString)
                        propertyList.add(addPropertyItem)
                    }
                }
            }
        }

        // Communication preferences are added on every edit screen unless the appType resource
        // equals AppType.Block's ordinal. Only checkbox-group and toggle items are taken.
        val appType = OFSApplication.context?.resources?.getInteger(R.integer.appType)

        if (appType != AppType.Block.ordinal) {
            val communicationPreferenceList = propertiesInfo.communicationPreferences
            if (communicationPreferenceList != null) {
                if (communicationPreferenceList.isNotEmpty()) {
                    for (communicationPreferenceItem in communicationPreferenceList) {
                        val sectionValueList = ArrayList<String>()
                        for (allValue in allValueList) {
                            if (allValue == communicationPreferenceItem.fieldType) {
                                sectionValueList.add(allValue)
                            }
                        }
                        if (sectionValueList.isNotEmpty()) {
                            if (communicationPreferenceItem.fieldType == PropertyFieldType.CheckboxGroup.value || communicationPreferenceItem.fieldType == PropertyFieldType.Toggle.value) {
                                if (!sectionsList.contains("Communication Preferences")) {
                                    sectionsList.add("Communication Preferences")
                                }
                                communicationPreferenceItem.fieldSection =
                                    "Communication Preferences"
                                propertyList.add(communicationPreferenceItem)
                            }
                        }
                    }
                }
            }
        }
        // fieldIndex gives each field its position in the published list, which here includes
        // filled fields too.
        val propertyListSize: Int = propertyList.size
        for (i in 0 until propertyListSize) {
            propertyList[i].fieldIndex = i
        }
        sectionData.value = sectionsList
        profileData.value = propertyList
    }

    /**
     * Publishes the caller's map unchanged for observers of postFieldsHashMap.
     */
    fun postFields(postFields: HashMap<String, String>) {
        _postFieldsHashMap.value = postFields
    }

    /**
     * Sets validateButton to false as soon as a required field has a null or empty value, and to
     * true otherwise, including for an empty list. Example: optional, required-empty,
     * required-filled stops at the second item with false.
     */
    fun validateButton(propertyList: ArrayList<PropertiesValue>) {
        if (propertyList.isNotEmpty()) {
            var isValid = false
            for (propertyItem in propertyList) {
                // A null required flag counts as optional, and a null value counts as empty.
                val valueRequired = propertyItem.required ?: false
                val valueFieldValue = propertyItem.fieldValue ?: ""
                if (valueRequired && valueFieldValue.isNotEmpty()) {
                    isValid = true
                } else if (valueRequired && valueFieldValue.isEmpty()) {
                    isValid = false
                    break
                } else if (!valueRequired) {
                    // Every item that does not break sets true, so the loop ends true only when no
                    // required field was empty.
                    isValid = true
                }
            }
            _validateButton.value = isValid
        } else {
            _validateButton.value = true
        }
    }

    /**
     * Uploads the file as a multipart part named "imageURL" that carries its file name, alongside
     * the client ID as a separate part. On success it publishes the response data.
     */
    fun uploadProfileImage(profileImageFile: File) {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            val clientID: String? = preferences.get<String>(PrefConstants.CLIENT_ID, null)
            val requestFile: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), profileImageFile)

            val body: MultipartBody.Part = MultipartBody.Part.createFormData(
                "imageURL",
                profileImageFile.name,
                requestFile
            )

            // The client ID must be stored in preferences. A missing one throws here, before the
            // coroutine starts, outside the exception handler.
            val clientIDBody: RequestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), clientID!!)

            viewModelScope.launch(exceptionHandler) {
                val response = repository.uploadProfileImage(body, clientIDBody)
                if (response.isSuccessful) {
                    val mainList = response.body()
                    if (mainList != null) {
                        if (mainList.success) {
                            val mainData: UpdateProfileImageInfo? =
                                mainList.data
                            LogEx.d(TAG, mainData?.message)
                            updateProfileImageData.value =
                                mainList.data
                        } else {
                            // Server-side failures are tagged with the ProfileImage apiType, as
                            // are the offline failures below.
                            val error =
                                getNetworkErrorInfo(errorCode = mainList.errorCode ?: 0, message = mainList.message.toString(),
                                    apiType = ApiType.ProfileImage.ordinal
                                )
                            _onMessageError.value = error
                        }
                    }

                } else {
                    val error = getNetworkErrorInfo(
                        message = response.errorBody()?.string().toString()
                    )
                    _onMessageError.value = error
                }
                _isViewLoading.postValue(false)
            }
        } else {
            val error = getNetworkErrorInfo(isInternetAvailable = false, apiType = ApiType.ProfileImage.ordinal)
            _onMessageError.value = error
            _isViewLoading.postValue(false)
        }
    }

}
