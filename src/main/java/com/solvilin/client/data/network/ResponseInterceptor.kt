/*
 * Wraps every call to the app's own backend. The access token is read from the default preferences
 * on each request, so a token saved by a refresh is used by the next call. On a 401 the
 * interceptor hands the signed request to RestApiService.retryWithFreshToken and returns that
 * result instead.
 */
package com.solvilin.client.data.network

import android.app.Application

import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every backend request with the stored access token and, when the backend answers 401,
 * fetches a fresh token through RestApiService.retryWithFreshToken and sends the request again.
 */
class ResponseInterceptor(private val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = PreferenceHelper.defaultPrefs(application)
            .getString(PrefConstants.ACCESS_TOKEN, null)
        val builder = chain.request().newBuilder()
        // Before the first refresh there is no token yet; the request then goes unsigned and its
        // 401 starts the refresh below.
        if (accessToken != null) {
            // header replaces any Authorization header the request already carried.
            builder.header("Authorization", "Bearer $accessToken")
        }
        val request = builder.build()
        val response = chain.proceed(request)
        // The refresh call runs through this interceptor too; retrying it would loop on a refused
        // refresh.
        if (response.code() == 401 && !request.url().encodedPath().endsWith("auth/refreshToken")) {
            // OkHttp needs the first answer closed before the chain proceeds again.
            response.close()
            // Whatever retryWithFreshToken returns, a second 401 included, goes back to the caller
            // unchanged.
            return RestApiService.retryWithFreshToken(request, chain, application)
        }
        return response
    }
}
