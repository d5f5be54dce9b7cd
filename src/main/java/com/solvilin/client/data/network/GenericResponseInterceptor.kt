/*
 * Logs failed answers from the generic services, with status code and URL, under the backend's
 * name as tag. Every response, failed or not, is passed on unchanged.
 */
package com.solvilin.client.data.network

import android.app.Application

import com.solvilin.client.extensions.LogEx

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the services built by RestApiService.createGeneric (backends other than the
 * app's own). They do not know the app's access token, so requests go out as built; failed
 * answers are logged under genericApiType, which names the backend.
 */
class GenericResponseInterceptor(application: Application,
                                 private val genericApiType: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // isSuccessful covers codes 200 to 299, so redirects are logged along with errors.
        if (!response.isSuccessful) {
            LogEx.d(genericApiType, "${response.code()} ${chain.request().url()}")
        }
        return response
    }
}
