/*
 * Keeps one shared instance, created when the companion is first used, and maps a media URL to
 * itself, so a player given getProxyUrl's result streams from the source URL.
 */
package com.solvilin.client.libs.medialoader

import android.content.Context

/**
 * Gives the URL a player streams a media file from. No local caching proxy runs, so the media is
 * played straight from its own URL.
 */
class MediaLoader private constructor() {

    companion object {
        private val instance = MediaLoader()

        // The context is taken for callers' sake; streaming from the URL itself needs none.
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): MediaLoader = instance
    }

    fun getProxyUrl(url: String): String = url
}
