/*
 * Loads two independent things for the landing screen and publishes them as LiveData. The settings
 * call goes through the repository on viewModelScope and reports data, errors and a loading flag.
 * getFeeds builds a Contentful client, fetches the walkthrough entries on the IO dispatcher and
 * maps each into a Walkthrough. The settings loading flag is shared with isLoading, so whichever
 * caller posts last decides what the screen shows. Settings errors arrive by three routes (the
 * offline check, an unsuccessful response and the coroutine exception handler), while walkthrough
 * failures are only logged.
 */
package com.solvilin.client.viewmodel.start

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.solvilin.client.R
import com.solvilin.client.data.network.ContentfulEndpoint
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.Walkthrough
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The landing screen's data: the app settings (GET v2/admin/settings, which say whether sign-up
 * is open) and the walkthrough pages from the CMS.
 */
class LandingViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "LandingViewModel"

        // CMS content type of the walkthrough pages, with the fields order, title, subTitle and
        // the assets image and media (a video).
        const val WALKTHROUGH_CONTENT_TYPE = "walkthrough"
    }

    /**
     * Written only on a successful response whose success flag is set; its type allows the stored
     * payload to be null.
     */
    private val settingsData = MutableLiveData<SettingsInfo?>()
    val settingsLiveData: LiveData<SettingsInfo?> = settingsData

    /**
     * Always written with postValue, so a true and a false posted before the main thread runs
     * reach observers as the false alone.
     */
    private val _settingsViewLoading = MutableLiveData<Boolean>()
    val settingsViewLoading: LiveData<Boolean> = _settingsViewLoading

    private val _settingsMessageError = MutableLiveData<NetworkResponseErrorInfo>()
    val settingsMessageError: LiveData<NetworkResponseErrorInfo> = _settingsMessageError

    private val walkThroughData = MutableLiveData<ArrayList<Walkthrough>>()
    val walkThroughLiveData: LiveData<ArrayList<Walkthrough>> = walkThroughData

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    // Reports failures of the settings call itself as message errors
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        _settingsMessageError.value = getNetworkErrorInfo(message = throwable.toString())
        // The error above is set directly but the flag is posted, so observers get the error first
        // and the cleared flag on a later main-thread turn.
        _settingsViewLoading.postValue(false)
    }

    // The screen passes itself; the settings call needs no context.
    @Suppress("UNUSED_PARAMETER")
    fun getSettings(context: Context) {
        // Offline, no coroutine starts: the error is set at once with isInternetAvailable false,
        // and the flag is cleared.
        if (MethodHelper.isConnectingToInternet()) {
            _settingsViewLoading.postValue(true)
            viewModelScope.launch(exceptionHandler) {
                // Runs on viewModelScope's main dispatcher; an exception thrown here skips the
                // rest of the block and lands in exceptionHandler, which also clears the flag.
                val response = getRepository.getSettings()
                if (response.isSuccessful) {
                    // A successful response without a body sets neither settings nor an error;
                    // only the flag below is cleared.
                    response.body()?.let { settingsResponse ->
                        if (settingsResponse.success) {
                            settingsData.value = settingsResponse.data
                        } else {
                            // The HTTP call succeeded but the body reports failure; a missing
                            // errorCode is passed as 0.
                            _settingsMessageError.value =
                                getNetworkErrorInfo(settingsResponse.errorCode ?: 0, settingsResponse.message.toString())
                        }
                    }
                } else {
                    // Non-2xx response: the raw error body text goes to getNetworkErrorInfo.
                    _settingsMessageError.value =
                        getNetworkErrorInfo(errorBody = response.errorBody()?.string().toString())
                }
                _settingsViewLoading.postValue(false)
            }
        } else {
            _settingsMessageError.value = getNetworkErrorInfo(isInternetAvailable = false)
            _settingsViewLoading.postValue(false)
        }
    }

    /** Loads the walkthrough entries of the news space; on failure the screen keeps its image. */
    fun getFeeds(context: Context) {
        // The resources are read before launching, so the coroutine keeps only these three strings
        // and not the context.
        val spaceId: String = context.resources.getString(R.string.newsSpaceID)
        val token: String = context.resources.getString(R.string.newsToken)
        val environmentId: String = context.resources.getString(R.string.newsEnvironmentID)
        viewModelScope.launch {
            try {
                // The SDK's fetch blocks, so it runs on the IO dispatcher.
                val entries = withContext(Dispatchers.IO) {
                    ContentfulEndpoint.applyTo(
                        CDAClient.builder()
                            .setSpace(spaceId)
                            .setToken(token)
                            .setEnvironment(environmentId)
                    ).build()
                        .fetch(CDAEntry::class.java)
                        .where("content_type", WALKTHROUGH_CONTENT_TYPE)
                        .include(1)
                        .all()
                }
                // Back on the main thread after withContext. An item that is not a CDAEntry makes
                // the cast throw, which the catch treats like any other failure, leaving the
                // previous list in place.
                walkThroughData.value = entries.items().mapTo(ArrayList()) { createWalkthrough(it as CDAEntry) }
            } catch (e: Exception) {
                // Only logged: walkThroughLiveData is not set, so observers never hear of the
                // failure.
                LogEx.e(TAG, "Walkthrough not loaded", e)
            }
        }
    }

    /** The progress shown while the landing video prepares. */
    fun isLoading(isLoading: Boolean) {
        // Posts to the settings loading LiveData, so the video's progress and the settings call's
        // progress are one flag.
        _settingsViewLoading.postValue(isLoading)
    }

    /**
     * Missing or mistyped fields fall back to 0 or an empty string rather than failing. For
     * example, an order of 3.0 becomes 3, 2.7 is truncated to 2, and a title that is not a String
     * becomes "".
     */
    private fun createWalkthrough(entry: CDAEntry): Walkthrough {
        // The SDK reads CMS numbers as Double; linked assets come resolved from the includes.
        val order = entry.getField<Any?>("order") as? Number
        return Walkthrough(
            order = order?.toInt() ?: 0,
            mediaID = assetUrl(entry.getField<Any?>("media")),
            image = assetUrl(entry.getField<Any?>("image")),
            title = entry.getField<Any?>("title") as? String ?: "",
            subTitle = entry.getField<Any?>("subTitle") as? String ?: ""
        )
    }

    // Contentful hands out protocol-relative URLs ("//images.ctfassets.net/...")
    private fun assetUrl(field: Any?): String =
        (field as? CDAAsset)?.url()?.let { if (it.startsWith("//")) "https:$it" else it } ?: ""
}
