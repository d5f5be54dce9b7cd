/*
 * Exercises the CalEvent DAO on one Room database built on the Robolectric application: single and
 * batch insert, lookup by booking ID, update, ordering, single delete and clear-all. Each DAO call
 * returns an Rx Completable or Single. The test blocks on each one so that every step has finished
 * before the next step reads.
 */
package com.solvilin.client.database

import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar-event store that mirrors bookings: Room's CalEvent table on SQLite. */
@RunWith(RobolectricTestRunner::class)
class CalEventDAOTest {

    /**
     * This is a getter, so each use asks the holder for the database again instead of keeping a
     * DAO from an instance closed after a test.
     */
    private val dao get() = NotificationDb.getDatabase(RuntimeEnvironment.getApplication()).calEventDao()

    @After
    fun tearDown() {
        NotificationDb.getDatabase(RuntimeEnvironment.getApplication()).close()
        // Closing the database still leaves the cached singleton in place. Clearing INSTANCE by
        // reflection makes the next test build a fresh database.
        NotificationDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Only the booking ID and start time vary. The sessionID is "s" plus the booking ID, so b1
     * gives sb1.
     */
    private fun event(booking: String, start: String) =
        CalEvent(eventTitle = "Yoga", startTime = start, endTime = "11:00", sessionDate = "2026-12-20",
            eventIdentifier = "7", sessionID = "s$booking", bookingID = booking, clientID = "c1")

    @Test
    fun storesFindsUpdatesDeletesAndClearsEvents() {
        dao.insertEvent(event("b1", "10:00")).blockingAwait()
        dao.insertAllEvents(arrayListOf(event("b2", "09:00"), event("b3", "12:00"))).blockingAwait()

        val found = dao.getEventByBookingID("b1").blockingGet().single()
        assertEquals("sb1", found.sessionID)
        // Room assigned a generated primary key on insert.
        assertTrue(found.primaryId > 0)
        assertTrue(dao.getEventByBookingID("none").blockingGet().isEmpty())

        // copy keeps primaryId, so the update replaces the stored row instead of adding a new one.
        dao.updateCalEvent(found.copy(startTime = "13:00")).blockingAwait()
        assertEquals("13:00", dao.getEventByBookingID("b1").blockingGet().single().startTime)
        // Rows come back ordered by their start time text.
        assertEquals(listOf("b2", "b3", "b1"), dao.getAllCalenderList().blockingGet().map { it.bookingID })

        // The delete is given the entity read back from the store, so it carries the row's primary
        // key.
        dao.deleteEntry(dao.getEventByBookingID("b2").blockingGet().single()).blockingAwait()
        assertEquals(listOf("b3", "b1"), dao.getAllCalenderList().blockingGet().map { it.bookingID })

        dao.removeAllCalenderEvents().blockingAwait()
        assertTrue(dao.getAllCalenderList().blockingGet().isEmpty())
    }
}
