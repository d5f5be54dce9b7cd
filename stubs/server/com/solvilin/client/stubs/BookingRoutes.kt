// Stands in for the app's REST backend: the client's upcoming bookings (My bookings). Test class
// path only.
package com.solvilin.client.stubs

/**
 * Data used: "bookings" {clientID, bookingID, sessionID, sessionName, sessionDate (yyyy-MM-dd),
 * startTime, endTime (HH:mm), timezone, bookingStatus, buddyID, roomName, instructor,
 * sessionLocationType, ...}; a booking the checkout adds holds only what the checkout stores.
 */
internal fun BackendStub.bookingRoutes() {
    // The client's bookings as stored, without the owner's id; 4001 when there are none.
    route("GET", "v2/client/futureBookings?") { call ->
        val clientID = call.param("clientID")
        if (clientID.isEmpty()) return@route httpError(400, "clientID is required")
        val bookings = list("bookings").objects().filter { it.str("clientID") == clientID }
            .map { it.deepCopy().apply { remove("clientID") } }
        if (bookings.isEmpty()) return@route fail(4001, "You have no upcoming bookings")
        ok(bookings)
    }
}
