/*
 * Robolectric tests that open BottomMenuTabsActivity on the My bookings tab against a BackendRule,
 * with calendar permissions and a CalendarContract provider set up first. Each test seeds bookings
 * as JSON, calls start, then polls with waitFor or awaitRows, because loading is asynchronous.
 * rows renders the list by creating and binding a holder for every adapter position, turning
 * headers into "# date" lines. calEvents reads the app's Room CalEvent table and deviceEvents
 * reads the provider's events, so calendar mirroring can be checked on both sides. tearDown closes
 * NotificationDb and nulls its INSTANCE field so that the next test opens a fresh database.
 */
package com.solvilin.client.view.fragment

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonParser
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.database.CalEvent
import com.solvilin.client.database.NotificationDb
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.stubs.CalendarProviderStub
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.waitFor
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** My bookings in BottomMenuTabsActivity, with the backend and calendar stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MyBookingsFragmentTest {

    /**
     * The backend starts as an empty JSON object. Each test fills it through seed or edits its
     * lists directly.
     */
    @get:Rule
    val backend = BackendRule("{}")

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceHelper.defaultPrefs(app)
    /**
     * Read once per test instance, so every date built within a test comes from the same day.
     */
    private val today = LocalDate.now()
    private val tomorrow = today.plusDays(1)
    private lateinit var controller: ActivityController<BottomMenuTabsActivity>
    private val fragment get() = controller.get().supportFragmentManager.findFragmentByTag(MyBookingsFragment.TAG)!!

    @Before
    fun setUp() {
        // The fragment mirrors bookings into the device calendar, so both calendar permissions are
        // granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers CalendarProviderStub under the calendar authority, so calendar queries and
        // inserts on the content resolver reach it.
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY)
        // clientID c1 matches every seeded booking. exploreClasses true enables the Explore button
        // in the empty state (withoutExploreTheEmptyStateOffersNoButton tests the opposite).
        // commit writes synchronously, so the values are in place before start.
        prefs.edit().putString("clientID", "c1")
            .putString("siteDetailsResponse", """{"exploreClasses": true}""").commit()
    }

    @After
    fun tearDown() {
        NotificationDb.getDatabase(app).close()
        // Nulls the database singleton by reflection; without this, the next test's getDatabase
        // call would return the instance closed above.
        NotificationDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Builds one booking's JSON. endTime is one hour after start, so "18:00" yields "19:00". The
     * zone defaults to the device's zone, which lets millis compute matching instants.
     */
    private fun booking(id: String, name: String, date: LocalDate, start: String, buddy: String = "",
        zone: String = TimeZone.getDefault().id) =
        """{"clientID": "c1", "bookingID": "$id", "sessionID": "s$id", "sessionName": "$name",
            "sessionDate": "$date", "startTime": "$start", "endTime": "${LocalTime.parse(start).plusHours(1)}",
            "timezone": "$zone", "bookingStatus": "booked", "buddyID": "$buddy"}"""

    private fun seed(vararg bookings: String) {
        // With no arguments this seeds an empty bookings array, which produces the empty state.
        backend.stub.seed("""{"bookings": [${bookings.joinToString(",")}]}""")
    }

    /** Starts the tab host as PrivateReviewBookingActivity does after a booking. */
    private fun start() {
        // reload_screen names the tab to open, and CLEAR_TOP with SINGLE_TOP lets later intents
        // reach the same activity through newIntent.
        val intent = Intent(app, BottomMenuTabsActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("reload_screen", app.getString(R.string.tabMyBookings))
        // setup drives the activity through create, start and resume, so the fragment begins
        // loading right away.
        controller = Robolectric.buildActivity(BottomMenuTabsActivity::class.java, intent).setup()
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** The list as shown: "# date" for a header, else the row's [item] text (the session name). */
    private fun rows(item: Int = R.id.tvSessionName): List<String> {
        val list = view<RecyclerView>(R.id.recyclerViewMyBookings)
        // With no adapter yet, or a hidden list, this returns an empty list, so awaitRows keeps
        // polling instead of failing early.
        val adapter = list.adapter ?: return emptyList()
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // A row that has tvSectionDate is a date header. Any other row is read from the
            // requested text view.
            holder.itemView.findViewById<TextView>(R.id.tvSectionDate)?.let { "# ${it.text}" }
                ?: holder.itemView.findViewById<TextView>(item)!!.text.toString()
        }
    }

    /**
     * Uses the same pattern and the US locale as the headers, so the expected strings match
     * whatever the device language is.
     */
    private fun header(date: LocalDate) = "# " + date.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", Locale.US))

    private fun awaitRows(vararg expected: String) {
        // A timeout is swallowed, so the assertion that follows reports the actual rows instead of
        // a bare timeout.
        runCatching { waitFor { rows() == expected.toList() } }
        assertEquals(expected.toList(), rows())
    }

    private fun pullToRefresh() {
        val swipe = view<SwipeRefreshLayout>(R.id.itemsSwipeToRefresh)
        // No swipe gesture is possible here, so the refresh listener is read from the private
        // mListener field and called directly.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * blockingGet waits for the DAO's result, so callers receive a plain list.
     */
    private fun calEvents(): List<CalEvent> = NotificationDb.getDatabase(app).calEventDao().getAllCalenderList().blockingGet()

    /** The device calendar's events: id to (title, start). */
    private fun deviceEvents(): Map<Long, Pair<String, Long>> {
        val projection = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART)
        return app.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, null, null, null)!!.use {
            // Walks the cursor until moveToNext is false, keying each event's title and start by
            // its id; use closes the cursor.
            generateSequence { if (it.moveToNext()) it.getLong(0) to (it.getString(1) to it.getLong(2)) else null }.toList().toMap()
        }
    }

    /**
     * Uses the system default zone, the same zone booking uses by default, so the expected start
     * matches the event the app wrote.
     */
    private fun millis(date: LocalDate, time: String) =
        LocalDateTime.of(date, LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun listsBookingsFromTodayInOneSectionPerDateSortedByStartTime() {
        // Seed order is shuffled on purpose. Yesterday's Old Spin must be left out, and Morning
        // HIIT (07:00) must come before Evening Yoga (18:00).
        seed(booking("b1", "Evening Yoga", today, "18:00"), booking("b0", "Old Spin", today.minusDays(1), "08:00"),
            booking("b3", "Pilates", tomorrow, "09:00"), booking("b2", "Morning HIIT", today, "07:00"))
        start()

        awaitRows(header(today), "Morning HIIT", "Evening Yoga", header(tomorrow), "Pilates")
        // No booking has a buddy, so the tabs stay hidden.
        assertEquals(View.GONE, view<View>(R.id.tabsLayout).visibility)
    }

    @Test
    fun buddyTabsFilterAndPullToRefreshKeepsTheChosenTab() {
        seed(booking("b1", "Morning HIIT", today, "07:00"), booking("b2", "Evening Yoga", today, "18:00", buddy = "c2"),
            booking("b3", "Pilates", tomorrow, "09:00"))
        start()
        awaitRows(header(today), "Morning HIIT", "Evening Yoga", header(tomorrow), "Pilates")
        // b2 has buddyID c2, which brings up the tabs.
        assertEquals(View.VISIBLE, view<View>(R.id.tabsLayout).visibility)

        // The My bookings tab drops the buddy booking, and the Booked a buddy tab keeps only that
        // booking.
        view<View>(R.id.myBookingsLayout).performClick()
        awaitRows(header(today), "Morning HIIT", header(tomorrow), "Pilates")
        view<View>(R.id.bookedABuddyLayout).performClick()
        awaitRows(header(today), "Evening Yoga")

        // b4 is added straight to the backend's list. The refresh must both fetch it and keep the
        // buddy filter applied.
        backend.stub.list("bookings").add(JsonParser.parseString(booking("b4", "Boxing", tomorrow, "10:00", buddy = "c3")))
        pullToRefresh()
        awaitRows(header(today), "Evening Yoga", header(tomorrow), "Boxing")

        // Shown again after another screen asked for a reload: the chosen tab still filters.
        backend.stub.list("bookings").add(JsonParser.parseString(booking("b5", "Spin", tomorrow, "11:00", buddy = "c3")))
        // The reloadMyBooking flag is what makes the fragment reload when it is shown again.
        prefs.edit().putBoolean("reloadMyBooking", true).commit()
        controller.get().switchTab(app.getString(R.string.tabExplore))
        // Because the host is singleTop, the intent arrives through onNewIntent rather than
        // starting a new activity.
        controller.newIntent(Intent().putExtra("reload_screen", app.getString(R.string.tabMyBookings)))
        awaitRows(header(today), "Evening Yoga", header(tomorrow), "Boxing", "Spin")
    }

    @Test
    @Config(qualifiers = "de")
    fun theZoneIsNamedInEnglishAlsoInDaylightTime() {
        // Mid-July, when New York keeps daylight time, on a device set to German.
        val july = today.withMonth(7).withDayOfMonth(15).let { if (it < today) it.plusYears(1) else it }
        seed(booking("b1", "Morning HIIT", july, "07:00", zone = "America/New_York"))
        start()
        // Two rows means one date header plus the booking.
        waitFor { rows().size == 2 }
        // Index 0 is the header, read through tvSectionDate, so index 1 holds the booking's time
        // text.
        val time = rows(R.id.tvTime)[1]
        // The time text is passed as the failure message, so a wrong zone name is printed when the
        // check fails.
        assertTrue(time, time.endsWith(" EDT"))
    }

    @Test
    fun statusMessageShowsInItsColourOnceAndIsCleared() {
        seed(booking("b1", "Morning HIIT", today, "07:00"))
        // Each message is paired with the colour it is expected to be shown in.
        val messages = listOf("Yoga booking confirmed" to R.color.green, "You joined the waitlist" to R.color.orange,
            "Your booking was cancelled" to R.color.red)
        for ((index, pair) in messages.withIndex()) {
            // Both flags are set before each round. The fragment reloads and shows the message,
            // and must clear both afterwards.
            prefs.edit().putBoolean("reloadMyBooking", true).putString("sessionStatusMsg", pair.first).commit()
            if (index == 0) {
                start()
            } else {
                // Back from another tab: the singleTop host gets the intent again and shows My bookings.
                controller.get().switchTab(app.getString(R.string.tabExplore))
                controller.newIntent(Intent().putExtra("reload_screen", app.getString(R.string.tabMyBookings)))
            }
            val bar = view<ViewGroup>(R.id.cl1)
            // Showing the message leaves sessionStatusMsg as "", and the snackbar is attached
            // under cl1.
            waitFor { prefs.getString("sessionStatusMsg", null) == "" && bar.childCount > 0 }
            // The newest child is taken, because an earlier snackbar may not have been removed
            // yet.
            val snackbar = bar.getChildAt(bar.childCount - 1) as Snackbar.SnackbarLayout
            assertEquals(pair.first, snackbar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
            // The snackbar layout keeps its tint to itself (its background drawable is tinted).
            val tint = Snackbar.SnackbarLayout::class.java.superclass.getDeclaredField("backgroundTint").apply { isAccessible = true }
            assertEquals(app.getColor(pair.second), (tint.get(snackbar) as ColorStateList).defaultColor)
            // The reload flag is reset after the reload, so the next round must set it again.
            assertFalse(prefs.getBoolean("reloadMyBooking", true))
            // The snackbar times out and leaves before the next message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        }
    }

    @Test
    fun noBookingsShowsTheEmptyStateWhoseButtonOpensExplore() {
        // Seeds an empty bookings array.
        seed()
        start()
        waitFor { view<View>(R.id.noInternetAndNoDataErrorLayout).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.noMyBookingsTitle), text(R.id.noInternetTitle))
        assertEquals(app.getString(R.string.noMyBookingsDescription), text(R.id.noInternetDescription))

        // Because exploreClasses is true, the button switches to Explore: My bookings is hidden
        // and reloadExplore is set for the Explore tab.
        view<View>(R.id.btnTryagain).performClick()
        assertTrue(fragment.isHidden)
        assertTrue(prefs.getBoolean("reloadExplore", false))
    }

    @Test
    fun withoutExploreTheEmptyStateOffersNoButton() {
        // A site response without exploreClasses turns off the button and switches the description
        // to the second text.
        prefs.edit().putString("siteDetailsResponse", "{}").commit()
        seed()
        start()
        waitFor { view<View>(R.id.noInternetAndNoDataErrorLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.btnTryagain).visibility)
        assertEquals(app.getString(R.string.noMyBookingsDescription2), text(R.id.noInternetDescription))
    }

    @Test
    fun offlineShowsNoConnectionAndTryAgainReloads() {
        seed(booking("b1", "Morning HIIT", today, "07:00"))
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept, so it can be restored before Try again.
        val online = manager.activeNetworkInfo
        // A null active network makes the fragment treat the device as offline from the first
        // load.
        shadowOf(manager).setActiveNetworkInfo(null)
        start()
        waitFor { view<View>(R.id.noInternetAndNoDataErrorLayout).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.noConnection), text(R.id.noInternetTitle))
        assertEquals(app.getString(R.string.btnTryAgain), text(R.id.btnTryagain))

        shadowOf(manager).setActiveNetworkInfo(online)
        // The network is back, so Try again loads the bookings and hides the error layout.
        view<View>(R.id.btnTryagain).performClick()
        awaitRows(header(today), "Morning HIIT")
        assertEquals(View.GONE, view<View>(R.id.noInternetAndNoDataErrorLayout).visibility)
    }

    @Test
    fun bookedSessionsAreMirroredIntoTheDeviceCalendarAndKeptInStep() {
        seed(booking("b1", "Morning HIIT", tomorrow, "07:00"), booking("b2", "Pilates", tomorrow, "09:00"))
        start()
        // Both bookings are mirrored, each with its own CalEvent row pointing at a device event.
        waitFor { calEvents().size == 2 }
        val hiit = calEvents().single { it.bookingID == "b1" }
        // eventIdentifier holds the device event's id as a string. That event's title and start
        // time must match the booking.
        assertEquals("Morning HIIT" to millis(tomorrow, "07:00"), deviceEvents()[hiit.eventIdentifier.toLong()])
        assertEquals(2, deviceEvents().size)

        // Changes b1's start time and deletes b2 on the backend, then refreshes.
        backend.stub.find("bookings", "bookingID" to "b1")!!.addProperty("startTime", "08:00")
        backend.stub.list("bookings").remove(backend.stub.find("bookings", "bookingID" to "b2"))
        pullToRefresh()
        // The local table keeps only b1, now with its new start time.
        waitFor { calEvents().map { it.bookingID to it.startTime } == listOf("b1" to "08:00") }
        // The same eventIdentifier shows that the existing event was updated, not deleted and
        // created again.
        assertEquals(hiit.eventIdentifier, calEvents().single().eventIdentifier)
        // The device event's start moves to 08:00 as well.
        waitFor { deviceEvents()[hiit.eventIdentifier.toLong()] == "Morning HIIT" to millis(tomorrow, "08:00") }
    }
}
