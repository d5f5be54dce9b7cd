/*
 * Redirects Contentful clients through a JVM system property, read each time applyTo runs, so a
 * change affects only clients built afterwards.
 */
package com.solvilin.client.data.network

import com.contentful.java.cda.CDAClient

/**
 * Where the app's Contentful clients send their requests. The system property [SETTING] points
 * them at another host (tests and the launcher set it to the local stand-in); unset, each client
 * keeps the SDK's own endpoint (the delivery API, or the preview API for a preview client).
 */
object ContentfulEndpoint {

    /**
     * The property's key, not a host; its value goes verbatim to setEndpoint.
     */
    const val SETTING = "solvilin.contentfulEndpoint"

    /** [builder] with the endpoint of the setting, when it is set; call it after preview(). */
    fun applyTo(builder: CDAClient.Builder): CDAClient.Builder =
        System.getProperty(SETTING)?.let { builder.setEndpoint(it) } ?: builder
}
