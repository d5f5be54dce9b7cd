/*
 * Lists the challenge article kinds, each holding the content type id string in value.
 */
package com.solvilin.client.data.response

/**
 * Contentful content type ids of the challenge articles: ArticleType1 articles, ArticleType2
 * recipes, ArticleType3 videos.
 */
enum class ContentfulType(val value: String) {
    ArticleType1("article"),
    ArticleType2("recipe"),
    ArticleType3("video")
}
