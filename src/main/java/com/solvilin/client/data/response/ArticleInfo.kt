/*
 * Copies the fields the app shows out of a Contentful entry once, at construction, so later reads
 * never touch the entry. The ids come from the caller, not the entry. Each field is read once and
 * falls back to a default when absent, and the image asset becomes an absolute https URL.
 */
package com.solvilin.client.data.response

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry

import java.io.Serializable

/**
 * A CMS article, video or recipe, copied out of its Contentful entry so that it can travel in an
 * Intent (the entry itself is not Serializable and is not kept). Fields the entry lacks stay
 * empty, or null for the slugs.
 */
class ArticleInfo(entry: CDAEntry, contentId: String, contentTypeId: String) : Serializable {

    val entryID: String = contentId
    val contentTypeID: String = contentTypeId
    val title: String = entry.getField<String>("title") ?: ""
    /**
     * Copied into an ArrayList so the field stays Serializable.
     */
    val slugArray: ArrayList<String>? = entry.getField<List<String>>("slugs")?.let { ArrayList(it) }
    // Contentful numbers arrive as Double; the screens show whole minutes
    val duration: Double = entry.getField<Number>("duration")?.toDouble() ?: 0.0
    val image: String = imageUrl(entry.getField<CDAAsset>("image"))

    private fun imageUrl(asset: CDAAsset?): String {
        val url = asset?.url() ?: return ""
        // Contentful hands out protocol-relative URLs ("//images.ctfassets.net/...")
        return if (url.startsWith("//")) "https:$url" else url
    }
}
