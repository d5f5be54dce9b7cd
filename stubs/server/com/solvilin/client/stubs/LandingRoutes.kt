// Stands in for the app's REST backend: the settings and site list the landing screen reads.
// Test class path only.
package com.solvilin.client.stubs

/**
 * Data used: "settings" {signupAllowed, ...} (one object) and "sites" {siteID, siteName,
 * siteCountry}.
 */
internal fun BackendStub.landingRoutes() {
    route("GET", "v2/admin/settings") {
        val settings = data.getAsJsonObject("settings") ?: return@route fail(4001, "No settings are set up")
        ok(settings)
    }
    // The app always sends clientID, empty before sign-up; every site is offered either way.
    route("GET", "v2/site/") { ok(list("sites")) }
}
