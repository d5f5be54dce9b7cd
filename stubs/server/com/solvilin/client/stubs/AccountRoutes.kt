// Stands in for the app's REST backend: the token, profile, password, gift card, billing and log
// out endpoints. Test class path only.
package com.solvilin.client.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** The groups of property fields in a properties answer. */
private val propertyGroups =
    listOf("primaryInfo", "secondaryInfo", "emergencyInfo", "additionalProperties", "communicationPreferences")

/**
 * Data used: "clients" {clientID, siteID, password, accountBalance, accountBalancePreference,
 * billingInfo{...}, properties{fieldName: value}}, "propertyFields" {siteID, group, fieldName,
 * fieldType, required, ...}, "policies" {siteID, ...}, "giftCards" {code, siteID, amount,
 * redeemedBy}, "billingHistory" {clientID, date (yyyy-MM-dd...), ...}.
 */
internal fun BackendStub.accountRoutes() {
    route("POST", "/v2/auth/refreshToken") {
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        ok(mapOf("accessToken" to token))
    }
    route("POST", "/v2/auth/logout") { call ->
        tokens.remove(call.token)
        ok(mapOf("message" to "You have been logged out"))
    }
    route("GET", "v2/site/properties?") { properties(it) }
    route("POST", "/v2/site/updateProperties") { updateProperties(it) }
    route("POST", "/v2/client/profileImage") { profileImage(it) }
    route("POST", "/v2/admin/resetPassword") { resetPassword(it) }
    route("POST", "/v2/client/redeemGiftCard") { redeemGiftCard(it) }
    route("GET", "v2/client/billingHistory?") { billingHistory(it) }
    route("GET", "v2/client/billingInformation?") { call ->
        val client = client(call) ?: return@route fail(4000, "Client not found")
        val info = client.getAsJsonObject("billingInfo")?.deepCopy()
            ?: return@route fail(4001, "No billing information on file")
        info.addProperty("accountBalance", client.get("accountBalance")?.asDouble ?: 0.0)
        info.addProperty("accountBalancePreference", client.str("accountBalancePreference"))
        ok(info)
    }
    route("POST", "/v2/client/accountBalancePreference") { call ->
        val preference = call.param("accountBalancePreference")
        if (preference.isEmpty()) return@route httpError(400, "accountBalancePreference is required")
        val client = client(call) ?: return@route fail(4000, "Client not found")
        client.addProperty("accountBalancePreference", preference)
        ok(mapOf("message" to "Preference saved", "accountBalancePreference" to preference))
    }
}

/** The client named by the request's clientID (and siteID when one is sent). */
private fun BackendStub.client(call: StubCall): JsonObject? {
    val client = find("clients", "clientID" to call.param("clientID")) ?: return null
    val siteID = call.param("siteID")
    return client.takeIf { siteID.isEmpty() || it.str("siteID") == siteID }
}

private fun BackendStub.properties(call: StubCall): StubReply {
    val siteID = call.param("siteID")
    if (siteID.isEmpty()) return httpError(400, "siteID is required")
    val fields = list("propertyFields").objects().filter { it.str("siteID") == siteID }
    if (fields.isEmpty()) return fail(4001, "No properties for this site")
    if (call.param("primaryInfoDisplay") == "true") {
        // The sign-up form: the site's primary fields, unfilled, and its policies.
        val policies = list("policies").objects().filter { it.str("siteID") == siteID }
        return ok(mapOf("primaryInfo" to fields.filter { it.str("group") == "primaryInfo" }.map { field(it, null) },
            "policies" to policies))
    }
    val client = client(call) ?: return fail(4000, "Client not found")
    val values = client.getAsJsonObject("properties")
    val requiredOnly = call.param("requiredFields") == "true"
    val answer = JsonObject()
    for (group in propertyGroups) {
        answer.add(group, JsonArray().apply {
            fields.filter { it.str("group") == group && (!requiredOnly || it.get("required")?.asBoolean == true) }
                .forEach { add(field(it, values)) }
        })
    }
    return ok(answer)
}

/** A field definition as the app receives it, with the client's value. */
private fun field(definition: JsonObject, values: JsonObject?): JsonObject = definition.deepCopy().apply {
    remove("siteID")
    remove("group")
    addProperty("fieldValue", values?.str(definition.str("fieldName")) ?: "")
}

private fun BackendStub.updateProperties(call: StubCall): StubReply {
    val client = client(call) ?: return fail(4000, "Client not found")
    val known = list("propertyFields").objects().filter { it.str("siteID") == client.str("siteID") }.map { it.str("fieldName") }
    val changes = call.body.entrySet().filter { it.key !in setOf("clientID", "siteID", "afterLogin") }
    changes.firstOrNull { it.key !in known }?.let { return fail(4000, "Unknown property ${it.key}") }
    val values = client.getAsJsonObject("properties") ?: JsonObject().also { client.add("properties", it) }
    for ((name, value) in changes) values.add(name, value)
    return ok(mapOf("message" to "Your profile has been updated"))
}

private fun BackendStub.profileImage(call: StubCall): StubReply {
    val image = call.parts["imageURL"]
    if (image == null || image.bytes.isEmpty()) return httpError(400, "imageURL is required")
    val client = client(call) ?: return fail(4000, "Client not found")
    val imageURL = "images/${client.str("clientID")}/${image.fileName}"
    client.addProperty("profileImage", imageURL)
    client.addProperty("profileImageSize", image.bytes.size)
    return ok(mapOf("message" to "Your profile image has been updated", "imageURL" to imageURL))
}

/** Create password (newPassword) and change password (oldPass + password) share this endpoint. */
private fun BackendStub.resetPassword(call: StubCall): StubReply {
    val client = client(call) ?: return fail(4000, "Client not found")
    val password = call.param("newPassword").ifEmpty { call.param("password") }
    if (password.isEmpty()) return httpError(400, "password is required")
    val oldPassword = call.param("oldPass")
    if (oldPassword.isNotEmpty() && oldPassword != client.str("password")) {
        return fail(4000, "Your current password is incorrect")
    }
    if (password != call.param("confirmPassword")) return fail(4000, "Passwords do not match")
    client.addProperty("password", password)
    val message = "Your password has been changed"
    return ok(mapOf("message" to message), message)
}

private fun BackendStub.redeemGiftCard(call: StubCall): StubReply {
    val code = call.param("giftCardCode")
    if (code.isEmpty()) return httpError(400, "giftCardCode is required")
    val client = client(call) ?: return fail(4000, "Client not found")
    val card = find("giftCards", "code" to code, "siteID" to client.str("siteID"))
        ?: return fail(4000, "This gift card code is not valid")
    if (card.str("redeemedBy").isNotEmpty()) return fail(4000, "This gift card has already been redeemed")
    card.addProperty("redeemedBy", client.str("clientID"))
    val amount = card.get("amount").asDouble
    val balance = (client.get("accountBalance")?.asDouble ?: 0.0) + amount
    client.addProperty("accountBalance", balance)
    return ok(mapOf("message" to "Gift card redeemed", "amount" to amount, "accountBalance" to balance))
}

private fun BackendStub.billingHistory(call: StubCall): StubReply {
    val clientID = call.param("clientID")
    if (clientID.isEmpty()) return httpError(400, "clientID is required")
    client(call) ?: return fail(4000, "Client not found")
    val start = call.param("startDate").take(10)
    val end = call.param("endDate").take(10)
    // ISO dates compare as text; a record's date may carry a time after the day.
    val records = list("billingHistory").objects().filter {
        it.str("clientID") == clientID && it.str("date").take(10) in start..end
    }
    if (records.isEmpty()) return fail(4001, "No billing history for this period")
    return ok(records.sortedByDescending { it.str("date") })
}
