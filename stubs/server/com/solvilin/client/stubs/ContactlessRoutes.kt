// Stands in for the app's REST backend: a site's contactless check-in setup and the check-in post.
// Test class path only.
package com.solvilin.client.stubs

import com.google.gson.JsonObject

/** The answer when a site asks nothing, sets no policies and does not allow a plain check-in. */
private const val NOT_CONFIGURED = "This feature is not set up for your studio yet. Please contact the studio."

/**
 * Data used: "contactlessCheckin" {siteID, contactlessForm [{fieldName, fieldLabel, fieldOptions,
 * checkInOptions}], policies [{policyID, policyName}], noQuestionnaireCheckin}; check-ins are
 * recorded in "contactlessCheckIns" {clientID, siteID, policies, answers{fieldName: value}}.
 */
internal fun BackendStub.contactlessRoutes() {
    route("GET", "/v2/site/contactlessCheckin?") { call ->
        val setup = find("contactlessCheckin", "siteID" to call.param("siteID"))
        val form = setup?.getAsJsonArray("contactlessForm")
        val policies = setup?.getAsJsonArray("policies")
        val noQuestionnaire = setup?.get("noQuestionnaireCheckin")?.asBoolean == true
        if (setup == null || ((form?.size() ?: 0) + (policies?.size() ?: 0) == 0 && !noQuestionnaire)) {
            return@route fail(4001, NOT_CONFIGURED)
        }
        ok(setup.deepCopy().apply { remove("siteID") })
    }
    route("POST", "/v2/site/contactlessClientCheckin") { call ->
        val clientID = call.param("clientID")
        if (clientID.isEmpty()) return@route httpError(400, "clientID is required")
        val setup = find("contactlessCheckin", "siteID" to call.param("siteID"))
            ?: return@route fail(4000, "Site not found")
        val accepted = call.param("policies").split(',').filter { it.isNotEmpty() }
        val required = setup.getAsJsonArray("policies")?.objects()?.map { it.str("policyID") } ?: emptyList()
        if (!accepted.containsAll(required)) return@route fail(4000, "Please accept every policy to check in")
        // Every key the form defines is recorded as the client's answer.
        val answers = JsonObject()
        setup.getAsJsonArray("contactlessForm")?.objects()?.forEach { field ->
            val name = field.str("fieldName")
            answers.addProperty(name, call.param(name))
        }
        list("contactlessCheckIns").add(JsonObject().apply {
            addProperty("clientID", clientID)
            addProperty("siteID", setup.str("siteID"))
            addProperty("policies", accepted.joinToString(","))
            add("answers", answers)
        })
        ok(mapOf("message" to "You are checked in"))
    }
}
