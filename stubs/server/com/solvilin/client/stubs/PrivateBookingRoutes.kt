// Stands in for the app's REST backend: pending policies, credit check and checkout of a private
// session booking. Test class path only.
package com.solvilin.client.stubs

import com.google.gson.JsonObject

/**
 * Data used: "policies" {siteID, policyID, policyName}, "acceptedPolicies" {clientID, siteID,
 * policyID} (added to), "sessionTypes" {sessionTypeID, templateID, creditsRequired, casualRate,
 * paymentRequired}, "packages" {clientID, packageID, packageSubscriptionID, packageName,
 * creditsRemaining, packageAgreementAccepted, sessionTypeIDs [...]} (credits spent) and "bookings"
 * (added to: clientID, siteID, checkoutID, sessionDate, sessionTime, instructorID, paymentMode,
 * pkgSubscriptionID).
 */
internal fun BackendStub.privateBookingRoutes() {
    // The site's policies the client has not accepted; an empty list when all are.
    route("GET", "v2/site/pendingpolicies?") { call ->
        val clientID = call.param("clientID")
        val siteID = call.param("siteID")
        if (clientID.isEmpty() || siteID.isEmpty()) return@route httpError(400, "clientID and siteID are required")
        val accepted = list("acceptedPolicies").objects()
            .filter { it.str("clientID") == clientID && it.str("siteID") == siteID }.map { it.str("policyID") }
        ok(list("policies").objects().filter { it.str("siteID") == siteID && it.str("policyID") !in accepted })
    }
    route("POST", "/v2/client/policy") { call ->
        val clientID = call.param("clientID")
        val siteID = call.param("siteID")
        val ids = call.param("policyIDs").split(',').filter { it.isNotEmpty() }
        if (clientID.isEmpty() || ids.isEmpty()) return@route httpError(400, "clientID and policyIDs are required")
        ids.firstOrNull { find("policies", "siteID" to siteID, "policyID" to it) == null }
            ?.let { return@route fail(4000, "Unknown policy $it") }
        for (id in ids) {
            list("acceptedPolicies").add(JsonObject().apply {
                addProperty("clientID", clientID)
                addProperty("siteID", siteID)
                addProperty("policyID", id)
            })
        }
        ok(mapOf("message" to "Policies accepted"))
    }
    // The client's packages for the session type that still hold credits; 4001 when none does.
    route("GET", "v2/client/verifycredits?") { call ->
        val clientID = call.param("clientID")
        val sessionTypeID = call.param("sessionTypeID")
        if (clientID.isEmpty() || sessionTypeID.isEmpty()) return@route httpError(400, "clientID and sessionTypeID are required")
        val credits = list("packages").objects().filter { pkg ->
            pkg.str("clientID") == clientID && pkg.int("creditsRemaining") > 0 &&
                pkg.getAsJsonArray("sessionTypeIDs")?.any { it.asString == sessionTypeID } == true
        }.map { it.deepCopy().apply { remove("clientID"); remove("sessionTypeIDs") } }
        if (credits.isEmpty()) return@route fail(4001, "No package covers this session")
        ok(credits)
    }
    route("POST", "/v2/payments/checkout") { checkout(it) }
}

private fun BackendStub.checkout(call: StubCall): StubReply {
    val clientID = call.param("clientID")
    if (clientID.isEmpty()) return httpError(400, "clientID is required")
    val sessionType = find("sessionTypes", "templateID" to call.param("checkoutID"))
        ?: return fail(4000, "This session is not offered")
    val required = sessionType.int("creditsRequired")
    val paymentMode = call.param("paymentMode")
    when (paymentMode) {
        "freeSession" -> if (required > 0 || (sessionType.get("casualRate")?.asDouble ?: 0.0) > 0.0) {
            return fail(4000, "This session is not free")
        }
        "payLater" -> if (sessionType.get("paymentRequired")?.asBoolean == true) {
            return fail(4000, "This session must be paid when it is booked")
        }
        "validCredits" -> {
            val pkg = find("packages", "clientID" to clientID, "packageSubscriptionID" to call.param("pkgSubscriptionID"))
                ?: return fail(4000, "Package not found")
            if (pkg.int("creditsRemaining") < required) return fail(4000, "There are not enough credits left in this package")
            pkg.addProperty("creditsRemaining", pkg.int("creditsRemaining") - required)
        }
        else -> return httpError(400, "Unknown paymentMode $paymentMode")
    }
    list("bookings").add(JsonObject().apply {
        addProperty("clientID", clientID)
        for (name in listOf("siteID", "checkoutID", "sessionDate", "sessionTime", "instructorID", "paymentMode", "pkgSubscriptionID")) {
            addProperty(name, call.param(name))
        }
    })
    return ok(mapOf("message" to "Your booking is confirmed"))
}

private fun JsonObject.int(name: String): Int = get(name)?.takeUnless { it.isJsonNull }?.asInt ?: 0
