/*
 * Drives the private-session review screen end to end under Robolectric: each test seeds or edits
 * the BackendRule's JSON data, starts the screen with the extras it reads, taps confirm, then
 * checks what was started, stored and recorded. The helpers run in a fixed order: open waits for
 * the policy answer, confirm advances the clock before tapping, sheet and rows read the choice
 * sheet the tap brings up, and assertBooked or agreementStarted inspect the outcome. Shared state
 * is the default preferences, signed in as client c1 at site s1 before every test, and the backend
 * lists the assertions read back.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.stubs.fail
import com.solvilin.client.stubs.objects
import com.solvilin.client.stubs.str
import com.solvilin.client.view.fragment.SessionBottomSheetsDialogFragment
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel
import com.solvilin.client.viewmodel.start.PolicyViewModel
import com.solvilin.client.waitFor
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Review and book a private session, through the screen, its view models and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrivateReviewBookingActivityTest {

    /**
     * The four session types are free, paid with payment required, two-credit, and one-credit
     * without payment required. Client c1 has a signed one-credit package for st-pt and st-duo and
     * an unsigned three-credit one for st-duo. Only c2's package covers st-open, so c1 has no
     * credit for it.
     */
    @get:Rule
    val backend = BackendRule(
        """{
        "sessionTypes": [
          {"sessionTypeID": "st-free", "templateID": "t-free", "creditsRequired": 0, "casualRate": 0.0},
          {"sessionTypeID": "st-pt", "templateID": "t-pt", "creditsRequired": 1, "casualRate": 60.0, "paymentRequired": true},
          {"sessionTypeID": "st-duo", "templateID": "t-duo", "creditsRequired": 2, "casualRate": 90.0, "paymentRequired": true},
          {"sessionTypeID": "st-open", "templateID": "t-open", "creditsRequired": 1, "casualRate": 60.0, "paymentRequired": false}],
        "packages": [
          {"clientID": "c1", "packageID": "pk1", "packageSubscriptionID": "sub1", "packageName": "Ten Pack",
           "creditsRemaining": 1, "packageAgreementAccepted": true, "sessionTypeIDs": ["st-pt", "st-duo"]},
          {"clientID": "c1", "packageID": "pk2", "packageSubscriptionID": "sub2", "packageName": "Five Pack",
           "creditsRemaining": 3, "packageAgreementAccepted": false, "sessionTypeIDs": ["st-duo"]},
          {"clientID": "c2", "packageID": "pk1", "packageSubscriptionID": "sub9", "packageName": "Ten Pack",
           "creditsRemaining": 5, "packageAgreementAccepted": true, "sessionTypeIDs": ["st-open"]}]
        }"""
    )

    /**
     * These are getters rather than stored values, so each read sees the current application,
     * preferences and bookings after the screen has written to them.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceHelper.defaultPrefs(app)
    private val bookings get() = backend.stub.list("bookings").objects()

    @Before
    fun signIn() {
        // commit writes synchronously, so the values are in place before open starts the screen.
        // The currency symbol prefixes price texts such as the pay choice.
        prefs.edit().putString("clientID", "c1").putString("recentSiteID", "s1")
            .putString("currencySymbol", "$").commit()
    }

    /** Starts the screen with the extras the instructor/slot screen sends and waits for the policies' answer. */
    private fun open(sessionTypeID: String, profile: String = ""): PrivateReviewBookingActivity {
        // The !! fails the test at once if the ID is not among the seeded session types.
        val type = backend.stub.find("sessionTypes", "sessionTypeID" to sessionTypeID)!!
        // A field missing from the JSON row counts as false. st-free has no paymentRequired, so
        // get returns null, and the safe call compared with true gives false.
        val info = PrivateSessionTypeInfo(sessionTypeID, type.str("templateID"), "Personal Training", "Main Studio",
            "Room 2", type.get("creditsRequired").asInt, type.get("casualRate").asDouble,
            type.get("paymentRequired")?.asBoolean == true)
        // Date and slot are passed as text. The screen shows the date reformatted and the slot as
        // given, and books the slot's start in twelve-hour form.
        val intent = Intent(app, PrivateReviewBookingActivity::class.java)
            .putExtra("privateSessionTypeInfo", Gson().toJson(info))
            .putExtra("instructorInfoData", Gson().toJson(InstructorInfo("i1", "Anna Maria Smith", profile)))
            .putExtra("selectedDate", "2024-03-05")
            .putExtra("slotDuration", "14:00 - 15:00")
        // setup drives the activity through create, start and resume before the view model lookup
        // below.
        val activity = Robolectric.buildActivity(PrivateReviewBookingActivity::class.java, intent).setup().get()
        // A ViewModelProvider keyed by the activity returns the instance already stored for it, so
        // the wait watches the screen's own PolicyViewModel when the screen has created one.
        val policies = ViewModelProvider(activity, MyViewModelFactory(app))[PolicyViewModel::class.java]
        // Either a policy list or an error ends the wait; tests that route the policies call to a
        // failure rely on the error branch.
        waitFor { policies.privatePolicyLiveData.value != null || policies.onMessageError.value != null }
        return activity
    }

    /**
     * Also used after a sheet choice has led elsewhere, so the wait clears the limit left by the
     * previous tap.
     */
    private fun confirm(activity: PrivateReviewBookingActivity) {
        // The button takes one tap a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<Button>(R.id.btnConfirmAndBook).performClick()
    }

    private fun sheet(activity: PrivateReviewBookingActivity): View {
        // The sheet is a dialog fragment added after the tap, so the wait needs both the fragment
        // and its inflated view. last picks the newest one when a second confirm has added
        // another.
        waitFor { activity.supportFragmentManager.fragments.any { it is SessionBottomSheetsDialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<SessionBottomSheetsDialogFragment>().last().requireView()
    }

    /**
     * Every child of itemsLayout is cast to TextView, so a row of any other view type makes the
     * cast throw. The list keeps the order shown.
     */
    private fun rows(sheet: View): List<TextView> =
        sheet.requireViewById<LinearLayout>(R.id.itemsLayout).let { layout -> (0 until layout.childCount).map { layout.getChildAt(it) as TextView } }

    /**
     * peek leaves the intent in place while waiting, and the read after it removes it, so each
     * started screen is returned once.
     */
    private fun nextStarted(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Checks the whole success path: navigation to the bookings tab, the two preferences left for
     * it, and exactly one booking, since single() fails on none or several.
     */
    private fun assertBooked(activity: Activity, paymentMode: String, pkgSubscriptionID: String = "") {
        val next = nextStarted(activity)
        assertEquals(BottomMenuTabsActivity::class.java.name, next.component!!.className)
        assertEquals(app.getString(R.string.tabMyBookings), next.getStringExtra("reload_screen"))
        assertEquals(true, prefs.getBoolean("reloadMyBooking", false))
        assertEquals("Personal Training booking confirmed", prefs.getString("sessionStatusMsg", null))
        val booking = bookings.single()
        assertEquals(paymentMode, booking.str("paymentMode"))
        assertEquals(pkgSubscriptionID, booking.str("pkgSubscriptionID"))
        assertEquals("2024-03-05", booking.str("sessionDate"))
        // The slot 14:00 - 15:00 is booked by its start, 14:00, written as 02:00 PM.
        assertEquals("02:00 PM", booking.str("sessionTime"))
        assertEquals("i1", booking.str("instructorID"))
    }

    /**
     * Hands back the for-result intent, which receiveResult needs to route the answer to the
     * screen.
     */
    private fun agreementStarted(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Started for a result, the screen is on both lists of started activities.
        shadowOf(activity).nextStartedActivity
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /**
     * Reads a package's credits back after booking; for example, sub1 goes from 1 to 0 when st-pt
     * spends its one credit.
     */
    private fun credits(subscriptionID: String) =
        backend.stub.find("packages", "packageSubscriptionID" to subscriptionID)!!.get("creditsRemaining").asInt

    @Test
    fun showsTheSessionToReview() {
        val activity = open("st-free")
        fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()
        assertEquals("Tue, 05 Mar 2024", text(R.id.reviewBookingSelectedDateValue))
        assertEquals("14:00 - 15:00", text(R.id.reviewBookingSlotDurationValue))
        assertEquals("Anna Maria Smith", text(R.id.instructorName))
        // No picture: the initials in a circle.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.circleLayout).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.instructorImage).visibility)
        // The expected initials take the first and last of the three name words and skip the
        // middle one.
        assertEquals("AS", text(R.id.instructorShortName))
        assertEquals("Personal Training", text(R.id.sessionTypeName))
        assertEquals("Main Studio (Room 2)", text(R.id.locationName))
    }

    @Test
    fun freeSessionWithoutPoliciesIsBooked() {
        // st-free needs no credits and no policies are seeded, so one tap books it with
        // paymentMode freeSession.
        val activity = open("st-free")
        confirm(activity)
        assertBooked(activity, "freeSession")
    }

    @Test
    fun noPendingPoliciesReportedAsNoDataWaitForTheConfirmTap() {
        // Code 4001 with a message is the answer meaning there is nothing to return, and the
        // screen must treat it as no pending policies.
        backend.stub.route("GET", "v2/site/pendingpolicies") { fail(4001, "No pending policies") }
        val activity = open("st-free")
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is checked or booked before the member confirms.
        assertNull(ViewModelProvider(activity, MyViewModelFactory(app))[ValidCreditViewModel::class.java].isViewLoading.value)
        assertTrue(bookings.isEmpty())
        confirm(activity)
        assertBooked(activity, "freeSession")
    }

    @Test
    fun pendingPoliciesAreAcceptedBeforeBooking() {
        // Only s1's policies should be listed because signIn set recentSiteID to s1; p3 belongs to
        // s2.
        backend.stub.seed("""{"policies": [{"siteID": "s1", "policyID": "p1", "policyName": "Waiver"},
            {"siteID": "s1", "policyID": "p2", "policyName": "Privacy"}, {"siteID": "s2", "policyID": "p3", "policyName": "Other"}]}""")
        val activity = open("st-free")
        confirm(activity)
        val sheet = sheet(activity)
        val policies = rows(sheet)
        assertEquals(listOf("Waiver", "Privacy"), policies.map { it.text.toString() })
        // Tapping a row opens that policy's details with its own ID and site; it does not accept
        // the policy.
        policies[1].performClick()
        val policy = nextStarted(activity)
        assertEquals(PolicyDetailsActivity::class.java.name, policy.component!!.className)
        assertEquals("p2", policy.getStringExtra("policyID"))
        assertEquals("s1", policy.getStringExtra("siteID"))

        // Submit accepts both listed policies, p1 and p2, and then the booking goes ahead.
        sheet.requireViewById<Button>(R.id.btnSubmit).performClick()
        assertBooked(activity, "freeSession")
        assertEquals(listOf("p1", "p2"), backend.stub.list("acceptedPolicies").objects().map { it.str("policyID") })
    }

    @Test
    fun onePackageThatCoversTheSessionPaysForIt() {
        // sub1 is c1's only signed package covering st-pt and has the one credit needed, so no
        // choice sheet appears.
        val activity = open("st-pt")
        confirm(activity)
        assertBooked(activity, "validCredits", "sub1")
        assertEquals(0, credits("sub1"))
    }

    @Test
    fun anUnsignedPackageIsSignedBeforeItPays() {
        // addProperty replaces the existing value in the seeded package row.
        backend.stub.find("packages", "packageSubscriptionID" to "sub1")!!.addProperty("packageAgreementAccepted", false)
        val activity = open("st-pt")
        confirm(activity)
        val agreement = agreementStarted(activity)
        assertEquals(PkgAgreementActivity::class.java.name, agreement.component!!.className)
        assertEquals("sub1", agreement.getStringExtra("packageSubscriptionID"))
        // The mode travels as an enum ordinal, so reordering PackageAgreementMode changes the
        // value the agreement screen receives.
        assertEquals(PackageAgreementMode.Session.ordinal, agreement.getIntExtra("pkgScreenMode", -1))
        assertTrue(bookings.isEmpty())

        // The agreement screen hands the credit back once it is signed.
        shadowOf(activity).receiveResult(agreement, Activity.RESULT_OK,
            Intent().putExtra("packageValidCredit", agreement.getStringExtra("packageValidCredit")))
        assertBooked(activity, "validCredits", "sub1")
    }

    @Test
    fun severalPackagesAreOfferedToChooseFrom() {
        // st-duo is covered by both sub1 and sub2, so the screen lists both instead of choosing
        // one.
        val activity = open("st-duo")
        confirm(activity)
        val packages = rows(sheet(activity))
        assertEquals(listOf("Ten Pack (1 credits left)", "Five Pack (3 credits left)"), packages.map { it.text.toString() })
        packages[1].performClick()
        assertBooked(activity, "validCredits", "sub2")
        // sub2 had 3 credits and st-duo requires 2, which leaves 1.
        assertEquals(1, credits("sub2"))
    }

    @Test
    fun withoutCreditsTheMemberCanPayLater() {
        // c1 holds no package covering st-open, and st-open does not require payment.
        val activity = open("st-open")
        confirm(activity)
        val choices = rows(sheet(activity))
        // Three choices are offered, and the third is pay later.
        assertEquals(3, choices.size)
        choices[2].performClick()
        assertBooked(activity, "payLater")
    }

    @Test
    fun withoutCreditsAPaidSessionOpensPaymentOrPackages() {
        // With sub1 at 0 credits, none of c1's packages can pay for st-pt.
        backend.stub.find("packages", "packageSubscriptionID" to "sub1")!!.addProperty("creditsRemaining", 0)
        val activity = open("st-pt")
        confirm(activity)
        var choices = rows(sheet(activity))
        // The session type requires payment, so pay-later is not offered.
        assertEquals(listOf("Pay $60.00", "Buy a Package"), choices.map { it.text.toString() })
        choices[0].performClick()
        val payment = nextStarted(activity)
        assertEquals(PaymentActivity::class.java.name, payment.component!!.className)
        // Checkout is keyed by the session type's templateID and priced at its casualRate, 60.0.
        assertEquals("t-pt", payment.getStringExtra("checkoutID"))
        assertEquals(60.0, payment.getDoubleExtra("CheckoutPrice", 0.0), 0.0)

        // Confirm is tapped again after the payment screen started, which brings up a fresh sheet.
        // idle lets the sheet attach before rows reads it.
        confirm(activity)
        shadowOf(Looper.getMainLooper()).idle()
        choices = rows(sheet(activity))
        choices[1].performClick()
        val buy = nextStarted(activity)
        assertEquals(BuyPackageActivity::class.java.name, buy.component!!.className)
        assertEquals("st-pt", buy.getStringExtra("sessionTypeID"))
        assertTrue(bookings.isEmpty())
    }

    @Test
    fun offlineShowsAToast() {
        // Clearing the active network info leaves the screen with no connection.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Only the two info extras are sent; there is no date or slot, and only the toast is
        // checked.
        val intent = Intent(app, PrivateReviewBookingActivity::class.java)
            .putExtra("privateSessionTypeInfo", Gson().toJson(PrivateSessionTypeInfo("st-free", "t-free")))
            .putExtra("instructorInfoData", Gson().toJson(InstructorInfo("i1", "Anna")))
        Robolectric.buildActivity(PrivateReviewBookingActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.noInternetLongText), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedCheckoutIsToldAndConfirmCanBeTappedAgain() {
        // This starts as in anUnsignedPackageIsSignedBeforeItPays, so the booking waits on the
        // agreement result.
        backend.stub.find("packages", "packageSubscriptionID" to "sub1")!!.addProperty("packageAgreementAccepted", false)
        val activity = open("st-pt")
        confirm(activity)
        val agreement = agreementStarted(activity)
        // The last credit is spent elsewhere while the agreement is being signed.
        backend.stub.find("packages", "packageSubscriptionID" to "sub1")!!.addProperty("creditsRemaining", 0)
        shadowOf(activity).receiveResult(agreement, Activity.RESULT_OK,
            Intent().putExtra("packageValidCredit", agreement.getStringExtra("packageValidCredit")))
        // The refusal arrives asynchronously, hence the wait for a toast.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("There are not enough credits left in this package", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.requireViewById<Button>(R.id.btnConfirmAndBook).isEnabled)
        assertTrue(bookings.isEmpty())
        // No screen was started and the success preference was never written, so none of
        // assertBooked's path ran.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(prefs.getBoolean("reloadMyBooking", false))
    }

    @Test
    fun aCheckoutWithNoDataIsToldOnce() {
        // Counts calls to the checkout route; the test expects exactly one.
        val checkouts = AtomicInteger()
        // Every checkout answers with code 4001 and a message, the same no-data form used for the
        // policies route.
        backend.stub.route("POST", "v2/payments/checkout") {
            checkouts.incrementAndGet()
            fail(4001, "This time is no longer available")
        }
        // No package covers the free session either, so its credit check also answers no data.
        val activity = open("st-free")
        confirm(activity)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This time is no longer available", ShadowToast.getTextOfLatestToast())
        assertEquals(1, checkouts.get())
        assertTrue(bookings.isEmpty())
    }
}
