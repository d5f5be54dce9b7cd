package com.solvilin.client.data.network

import com.contentful.java.cda.CDAClient

/**
 * Where the app's Contentful clients send their requests. The system property [SETTING] points
 * them at another host (tests and the launcher set it to the local stand-in); unset, each client
 * keeps the SDK's own endpoint (the delivery API, or the preview API for a preview client).
 */
object ContentfulEndpoint {

    const val SETTING = "solvilin.contentfulEndpoint"

    /** [builder] with the endpoint of the setting, when it is set; call it after preview(). */
    fun applyTo(builder: CDAClient.Builder): CDAClient.Builder =
        System.getProperty(SETTING)?.let { builder.setEndpoint(it) } ?: builder

    /**
     * An asset file's URL that a loader can open. Contentful gives them without a scheme
     * ("//host/path"); they take the scheme of the API they came from.
     */
    fun assetUrl(url: String): String =
        if (url.startsWith("//")) "${System.getProperty(SETTING)?.substringBefore(':') ?: "https"}:$url" else url
}
