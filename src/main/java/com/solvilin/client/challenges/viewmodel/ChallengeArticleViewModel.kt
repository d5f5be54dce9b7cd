/*
 * Loads challenge articles from a Contentful space and a user's content list from the app's
 * repository, and publishes the results, loading flags and errors through LiveData for a screen to
 * observe. getChallengeArticle builds a CDA client from resource values, fetches the requested
 * entries on the IO dispatcher, and keeps only those whose slugs match one of the given tags via
 * createArticles. getContentList makes an asynchronous Retrofit call and turns every outcome into
 * either list data or a NetworkContentErrorInfo. Both flows post to the same onMessageError stream
 * but use separate loading flags, so the two calls can run independently.
 */
package com.solvilin.client.challenges.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.CDAEntry
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.network.ContentfulEndpoint
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ErrorInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.ServerErrorType
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChallengeArticleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds only the articles that passed the tag filter in createArticles, so an empty list means
     * nothing was fetched or nothing matched.
     */
    private val _onDataSourceChallenge = MutableLiveData<ArrayList<ArticleInfo>>()
    val onDataSourceLiveDataChallenge: LiveData<ArrayList<ArticleInfo>> get() = _onDataSourceChallenge

    /**
     * Nullable on purpose: the init block sets it to null at construction, so observers receive
     * null before any content list arrives.
     */
    private val myContentListData = MutableLiveData<ContentListInfo?>()
    val myContentListLiveData: LiveData<ContentListInfo?> = myContentListData

    private val _isMyContentViewLoading = MutableLiveData<Boolean>()
    val isMyContentViewLoading: LiveData<Boolean> = _isMyContentViewLoading

    /**
     * Covers only the Contentful article fetch; getContentList uses _isMyContentViewLoading
     * instead.
     */
    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> get() = _isViewLoading

    /**
     * The first argument of each NetworkContentErrorInfo is the ordinal of a NetworkErrorType,
     * which the observer uses to choose how to show the error.
     */
    private val _onMessageError = MutableLiveData<NetworkContentErrorInfo?>()
    val onMessageError: LiveData<NetworkContentErrorInfo?> get() = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * Without connectivity, no request is made and a NoInternetLayout error is reported at once.
     * Otherwise every path through the coroutine except the early null-client return clears
     * _isViewLoading.
     */
    fun getChallengeArticle(context: Activity, articlesIds: String, tagsList: ArrayList<String>) {
        val isNetworkAvailable = MethodHelper.isConnectingToInternet()
        if (isNetworkAvailable) {
            _isViewLoading.postValue(true)
            viewModelScope.launch {
                // Credentials are read inside the coroutine from the Activity's resources, so the
                // passed context must still have valid resources when the coroutine starts.
                val spaceId: String = context.resources.getString(R.string.newsSpaceID)
                val previewToken: String = context.resources.getString(R.string.newsPreviewToken)
                val token: String = context.resources.getString(R.string.newsToken)
                val environmentId: String = context.resources.getString(R.string.newsEnvironmentID)

                // The sandbox flag selects the preview API with the preview token and no
                // environment; otherwise the delivery token is used together with the configured
                // environment.
                val simpleClient: CDAClient? = if (context.resources.getBoolean(R.bool.cmsSandbox)) {
                    ContentfulEndpoint.applyTo(CDAClient.builder()
                            .setSpace(spaceId)
                            .setToken(previewToken)
                            .preview())
                            .build()
                } else {
                    ContentfulEndpoint.applyTo(CDAClient.builder()
                            .setSpace(spaceId)
                            .setToken(token)
                            .setEnvironment(environmentId))
                            .build()
                }
                if (simpleClient == null) return@launch
                try {
                    // "sys.id[in]" matches any id in the comma-separated articlesIds string, and
                    // include(2) resolves linked entries up to two levels deep, in a single
                    // request of up to 1000 items.
                    val result = async(Dispatchers.IO) {
                        simpleClient.fetch(CDAEntry::class.java)
                                .where("sys.id[in]", articlesIds)
                                .where("limit", "1000")
                                .include(2)
                                .all()
                    }
                    val firstResponse = result.await()
                    val resultEntry = firstResponse?.items()
                    val total = firstResponse?.total()
                    LogEx.d("News Response Count :", "$total)")
                    LogEx.d("News Response Count :", "$resultEntry)")

                    val myArticlesList = ArrayList<ArticleInfo>()
                    // Each item is cast to CDAEntry, and any failure in this loop falls through to
                    // the catch below.
                    for (resource in firstResponse.items()) {
                        val localArticlesInfo = createArticles(resource as CDAEntry, tagsList)
                        if (localArticlesInfo != null) {
                            myArticlesList.add(localArticlesInfo)
                        }
                    }
                    // value is set synchronously on the main dispatcher, while postValue(false) is
                    // queued, so observers receive the list before the loading flag turns off.
                    _onDataSourceChallenge.value = myArticlesList
                    _isViewLoading.postValue(false)

                } catch (e: Exception) {
                    // Any exception from the fetch or the mapping, not only a network failure, is
                    // reported as NoDataMessage.
                    _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoDataMessage.ordinal, "No Internet", "")
                    _isViewLoading.postValue(false)
                }
            }
        } else {
            _isViewLoading.postValue(false)
            _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoInternetLayout.ordinal, "No Internet", "")
        }
    }

    /**
     * Returns the wrapped entry as soon as any tag equals any of its slugs. For example, tags
     * ["sleep"] with slugs ["diet", "sleep"] keep the entry. Empty tags, or a null or empty slug
     * array, return null, so the entry is dropped.
     */
    private fun createArticles(article: CDAEntry, tagsList: ArrayList<String>): ArticleInfo? {
        val contentId = article.id()
        val contentTypeId = article.contentType().id()
        val localArticleInfo = ArticleInfo(article, contentId, contentTypeId)

        val articleInfoSlugArray = localArticleInfo.slugArray
        if (articleInfoSlugArray != null && articleInfoSlugArray.isNotEmpty()) {
            if (tagsList.isNotEmpty()) {
                for (tag in tagsList) {
                    for (slugString in articleInfoSlugArray) {
                        if (slugString == tag) {
                            return localArticleInfo
                        }
                    }
                }
            }
        }
        return null
    }

    fun getContentList() {
        val isNetworkAvailable = MethodHelper.isConnectingToInternet()
        if (isNetworkAvailable) {
            _isMyContentViewLoading.postValue(true)
            val preferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing stored clientID becomes an empty string, and the request is sent with it
            // anyway.
            val clientID: String = preferences.getString("clientID", null) ?: ""
            getRepository.getContentList(clientID).enqueue(object : Callback<NetworkResponse<ContentListInfo>> {
                override fun onFailure(call: Call<NetworkResponse<ContentListInfo>>, t: Throwable) {
                    _isMyContentViewLoading.postValue(false)
                    // Throwable.toString() begins with the exception's class name, so matching on
                    // the name picks out timeouts and Gson parse errors. Every other failure is
                    // reported as UnknownError.
                    if (t.toString().contains("java.net.SocketTimeoutException")) {
                        _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.RequestTimeOut.errorType, "")
                    } else if (t.toString().contains("com.google.gson.JsonSyntaxException")) {
                        _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.JsonParsingError.errorType, "")
                    } else {
                        _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, ServerErrorType.UnknownError.errorType, "")
                    }
                }

                override fun onResponse(call: Call<NetworkResponse<ContentListInfo>>, response: Response<NetworkResponse<ContentListInfo>>) {
                    if (response.isSuccessful) {
                        val contentListResponse = response.body()
                        if (contentListResponse != null) {
                            if (contentListResponse.success) {
                                myContentListData.value = contentListResponse.data
                                _isMyContentViewLoading.postValue(false)

                            } else {
                                _isMyContentViewLoading.postValue(false)
                                // An errorCode of 4000 maps to LogicError. Both 4001 and any other
                                // code fall back to NoDataMessage.
                                val errorCode = when(contentListResponse.errorCode){
                                    4000 -> NetworkErrorType.LogicError.ordinal
                                    4001 -> NetworkErrorType.NoDataMessage.ordinal
                                    else -> NetworkErrorType.NoDataMessage.ordinal }
                                // When the response has no message, no error is posted, although
                                // the loading flag has already been cleared.
                                contentListResponse.message?.let {
                                    _onMessageError.value = NetworkContentErrorInfo(errorCode, it, "")
                                }
                            }
                        }
                    } else {
                        try {
                            _isMyContentViewLoading.postValue(false)
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                // errorBody().string() consumes the stream, so the body is read
                                // only this once. A body that is missing or cannot be parsed into
                                // ErrorInfo skips the error, or jumps to the catch below.
                                val errorInfo = Gson().fromJson(errorBody.string(), ErrorInfo::class.java)
                                // Only these two messages count as a missing response. Any other
                                // message from the server is reported as ServerError.
                                if (errorInfo.message == "Cancelled" || errorInfo.message == "RequestTimeOut") {
                                    _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoResponse.ordinal, errorInfo.message, "")
                                } else {
                                    _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.ServerError.ordinal, errorInfo.message, "")
                                }
                            }
                        } catch (e: Exception) {
                            _isMyContentViewLoading.postValue(false)
                            // Parsing or reading the error body failed, so a generic
                            // ServerNotResponding error is reported instead of the server's own
                            // message.
                            _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.ServerError.ordinal, ServerErrorType.ServerNotResponding.errorType, "")
                        }
                    }
                }
            })
        } else {
            _isMyContentViewLoading.postValue(false)
            // Unlike getChallengeArticle, this flow reports lost connectivity as NoInternetMessage
            // rather than NoInternetLayout.
            _onMessageError.value = NetworkContentErrorInfo(NetworkErrorType.NoInternetMessage.ordinal, "No Internet", "")
        }
    }

    init {
        myContentListData.value = null
    }
}
