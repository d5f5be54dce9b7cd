// Stands in for the Contentful Content Delivery API (cdn.contentful.com) that the app's CDAClient
// calls: locales, content types and entries. Test class path only.
package com.solvilin.client.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.io.File

/** Path prefix of every Contentful call; BackendStub hands these requests here. */
const val CONTENTFUL_PREFIX = "spaces/"

/**
 * Answers GET spaces/{space}/environments/{environment}/{locales | content_types | entries} in the
 * delivery API's format, with its access token check.
 * Data used: "cmsSpaces" {spaceID, accessToken, environments[], locale}, "cmsContentTypes"
 * {spaceID, id, name, displayField, fields[{id, type, linkType}]}, "cmsEntries" {spaceID, id,
 * contentType, fields{...}} and "cmsAssets" {spaceID, id, title, file (a local file), contentType}.
 * A field value {"asset": id} or {"entry": id} is a link. Entries take the filters content_type
 * and sys.id[in], then limit and include.
 */
internal fun BackendStub.contentful(call: StubCall): StubReply {
    val segments = call.path.split('/')
    val space = find("cmsSpaces", "spaceID" to segments[1])
        ?: return cdaError(404, "NotFound", "The resource could not be found.")
    if (call.param("access_token").ifEmpty { call.token ?: "" } != space.str("accessToken")) {
        return cdaError(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.")
    }
    val environments = space.getAsJsonArray("environments")?.map { it.asString } ?: listOf("master")
    // Only paths that name an environment are answered; the delivery API also takes
    // spaces/{space}/entries for the master environment and single-item paths such as
    // entries/{id}, which give 404 here.
    if (segments.size != 5 || segments[2] != "environments" || segments[3] !in environments) {
        return cdaError(404, "NotFound", "The resource could not be found.")
    }
    val context = CdaContext(this, space, segments[3])
    return when (segments[4]) {
        "locales" -> cdaArray(context, listOf(locale(space)), call)
        "content_types" -> cdaArray(context, context.ofSpace("cmsContentTypes").map { contentType(context, it) }, call)
        "entries" -> entries(context, call)
        else -> cdaError(404, "NotFound", "The resource could not be found.")
    }
}

/** The space and environment a request names. */
private class CdaContext(val stub: BackendStub, val space: JsonObject, val environment: String) {
    fun ofSpace(collection: String): List<JsonObject> =
        stub.list(collection).objects().filter { it.str("spaceID") == space.str("spaceID") }
}

private fun entries(context: CdaContext, call: StubCall): StubReply {
    val contentTypeID = call.param("content_type")
    val ids = call.param("sys.id[in]")
    // Only content_type and sys.id[in] filter here; the delivery API also applies order, field
    // filters and other search parameters, which this stub ignores.
    val found = context.ofSpace("cmsEntries").filter { entry ->
        (contentTypeID.isEmpty() || entry.str("contentType") == contentTypeID) &&
            (ids.isEmpty() || entry.str("id") in ids.split(','))
    }
    return cdaArray(context, found.map { entry(context, it) }, call, call.param("include").ifEmpty { "1" }.toInt())
}

/** An Array answer: the first [limit] items, with the linked assets and entries in includes. */
private fun cdaArray(context: CdaContext, items: List<JsonObject>, call: StubCall, include: Int = 0): StubReply {
    // The delivery API refuses a limit above 1000, but here any number is taken, and a non-numeric
    // one throws and gives 500.
    val limit = call.param("limit").ifEmpty { "100" }.toInt()
    val page = items.take(limit)
    return StubReply(200, JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Array") })
        addProperty("total", items.size)
        // skip is always 0 and the skip parameter is ignored, whereas the delivery API pages by
        // it.
        addProperty("skip", 0)
        addProperty("limit", limit)
        add("items", JsonArray().apply { page.forEach { add(it) } })
        if (include > 0) add("includes", includes(context, page, include))
    })
}

/** Assets and entries the items link to, [depth] links deep, leaving out the items themselves. */
private fun includes(context: CdaContext, items: List<JsonObject>, depth: Int): JsonObject {
    val assets = LinkedHashMap<String, JsonObject>()
    val entries = LinkedHashMap<String, JsonObject>()
    val itemIDs = items.map { it.getAsJsonObject("sys").str("id") }.toSet()
    var level = items
    repeat(depth) {
        val next = ArrayList<JsonObject>()
        for (link in level.flatMap { links(it.get("fields")) }) {
            val id = link.str("id")
            if (link.str("linkType") == "Asset") {
                val asset = context.ofSpace("cmsAssets").firstOrNull { it.str("id") == id } ?: continue
                assets.getOrPut(id) { asset(context, asset) }
            } else if (id !in itemIDs && id !in entries) {
                val entry = context.ofSpace("cmsEntries").firstOrNull { it.str("id") == id } ?: continue
                entry(context, entry).also { entries[id] = it; next.add(it) }
            }
        }
        level = next
    }
    return JsonObject().apply {
        add("Asset", JsonArray().apply { assets.values.forEach { add(it) } })
        add("Entry", JsonArray().apply { entries.values.forEach { add(it) } })
    }
}

private fun links(element: JsonElement?): List<JsonObject> = when {
    element == null || element.isJsonPrimitive || element.isJsonNull -> emptyList()
    element.isJsonArray -> element.asJsonArray.flatMap { links(it) }
    element.asJsonObject.getAsJsonObject("sys")?.str("type") == "Link" -> listOf(element.asJsonObject.getAsJsonObject("sys"))
    else -> element.asJsonObject.entrySet().flatMap { links(it.value) }
}

private fun entry(context: CdaContext, entry: JsonObject): JsonObject = JsonObject().apply {
    add("sys", sys("Entry", entry.str("id"), context).apply {
        add("contentType", link("ContentType", entry.str("contentType")))
    })
    add("fields", withLinks(entry.getAsJsonObject("fields") ?: JsonObject()))
}

/** The seed's short links ({"asset": id}, {"entry": id}) in the API's form. */
private fun withLinks(element: JsonElement): JsonElement = when {
    element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(withLinks(it)) } }
    !element.isJsonObject -> element
    element.asJsonObject.has("asset") -> link("Asset", element.asJsonObject.str("asset"))
    element.asJsonObject.has("entry") -> link("Entry", element.asJsonObject.str("entry"))
    else -> JsonObject().apply { element.asJsonObject.entrySet().forEach { add(it.key, withLinks(it.value)) } }
}

private fun asset(context: CdaContext, asset: JsonObject): JsonObject {
    val file = File(asset.str("file"))
    return JsonObject().apply {
        add("sys", sys("Asset", asset.str("id"), context))
        add("fields", JsonObject().apply {
            addProperty("title", asset.str("title"))
            add("file", JsonObject().apply {
                // The image host is not stood in: a file given with the data is served from disk.
                addProperty("url", file.absoluteFile.toURI().toString())
                addProperty("fileName", file.name)
                addProperty("contentType", asset.str("contentType"))
                add("details", JsonObject().apply { addProperty("size", if (file.isFile) file.length() else 0) })
            })
        })
    }
}

private fun contentType(context: CdaContext, type: JsonObject): JsonObject = JsonObject().apply {
    add("sys", sys("ContentType", type.str("id"), context))
    addProperty("name", type.str("name"))
    addProperty("displayField", type.str("displayField"))
    add("fields", JsonArray().apply {
        type.getAsJsonArray("fields")?.objects()?.forEach { field ->
            add(field.deepCopy().apply {
                if (!has("name")) addProperty("name", field.str("id"))
                for (flag in listOf("localized", "required", "disabled", "omitted")) if (!has(flag)) addProperty(flag, false)
            })
        }
    })
}

private fun locale(space: JsonObject): JsonObject {
    // Only one locale is listed, always marked default, while the delivery API lists every locale
    // of the environment.
    val code = space.str("locale").ifEmpty { "en-US" }
    return JsonObject().apply {
        add("sys", sys("Locale", code))
        addProperty("code", code)
        addProperty("name", code)
        addProperty("default", true)
        add("fallbackCode", JsonNull.INSTANCE)
    }
}

private fun sys(type: String, id: String, context: CdaContext? = null): JsonObject = JsonObject().apply {
    addProperty("id", id)
    addProperty("type", type)
    if (context != null) {
        add("space", link("Space", context.space.str("spaceID")))
        add("environment", link("Environment", context.environment))
        addProperty("locale", context.space.str("locale").ifEmpty { "en-US" })
        // revision is always 1 here, and createdAt and updatedAt are left out, while the delivery
        // API reports them.
        addProperty("revision", 1)
    }
}

private fun link(linkType: String, id: String): JsonObject = JsonObject().apply {
    add("sys", JsonObject().apply {
        addProperty("type", "Link")
        addProperty("linkType", linkType)
        add("id", JsonPrimitive(id))
    })
}

/** An error in the delivery API's form. */
private fun cdaError(status: Int, id: String, message: String) = StubReply(status, JsonObject().apply {
    add("sys", JsonObject().apply {
        addProperty("type", "Error")
        addProperty("id", id)
    })
    addProperty("message", message)
})
