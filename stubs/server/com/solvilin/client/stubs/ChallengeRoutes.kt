// Stands in for the app's REST backend: the client's content list (what CMS content was added,
// viewed, completed or is being watched) that the challenge article list reads. Test class path
// only.
package com.solvilin.client.stubs

import com.google.gson.JsonObject

/**
 * Data used: "clientContent" {clientID, contentID, contentType, added, viewed, completed (true or
 * false), videoLength, seekTime (seconds; a seekTime marks a video in progress)}.
 */
internal fun BackendStub.challengeRoutes() {
    route("GET", "v2/client/getContentList?") { call ->
        val clientID = call.param("clientID")
        if (clientID.isEmpty()) return@route fail(4000, "clientID is required")
        // An empty content type asks for every kind.
        val contentType = call.param("contentType")
        val items = list("clientContent").objects()
            .filter { it.str("clientID") == clientID && (contentType.isEmpty() || it.str("contentType") == contentType) }
        ok(mapOf(
            "contentAdded" to items.filter { it.flag("added") }.map { content(it) },
            "contentViewed" to items.filter { it.flag("viewed") }.map { content(it) },
            "contentCompleted" to items.filter { it.flag("completed") }.map { content(it) },
            "contentProgress" to items.filter { it.has("seekTime") }.map { content(it) }
        ))
    }
}

private fun JsonObject.flag(name: String): Boolean = get(name)?.asBoolean == true

private fun content(item: JsonObject): Map<String, Any> = mapOf(
    "contentID" to item.str("contentID"),
    "videoLength" to (item.get("videoLength")?.asInt ?: 0),
    "seekTime" to (item.get("seekTime")?.asInt ?: 0)
)
