/*
 * Nothing is cached: each call builds a fresh service and repository, so two calls yield two
 * separate repositories.
 */
package com.solvilin.client.data.providers

import android.app.Application

import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.network.RestApiService

/**
 * Builds the repositories the view models use, each over its own RestApiService.
 */
object RepositoryProvider {

    fun providePostRepository(application: Application): PostRepository =
        PostRepository(RestApiService.create(application))

    fun provideGetRepository(application: Application): GetRepository =
        GetRepository(RestApiService.create(application))
}
