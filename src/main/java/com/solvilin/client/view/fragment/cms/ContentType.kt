/*
 * Each constant carries its id string in value, which need not match the constant's name.
 */
package com.solvilin.client.view.fragment.cms

/** Kinds of CMS content, by their Contentful content type ids. */
enum class ContentType(val value: String) {
    Article("article"),
    Recipe("recipe"),
    Video("video"),
    Audio("audio"),
    Workout("workout")
}
