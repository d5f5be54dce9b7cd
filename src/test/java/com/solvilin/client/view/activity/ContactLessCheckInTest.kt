/*
 * Drives contactless check-in under Robolectric, from a QR scan result to the check-in screen for
 * four seeded sites: one with a form and policies, one with policies only, one with neither and
 * one with no configured content. Each test opens ContactLessCheckInActivity with siteID and
 * checkInType extras, lays out the question and policy lists, answers and ticks rows, and then
 * reads the status activity that was started. A successful post shows up as a new record in the
 * backend rule's contactlessCheckIns list, carrying the clientID written before every test.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.client.android.Intents
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.data.response.PoliciesInfo
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.stubs.objects
import com.solvilin.client.stubs.str
import com.solvilin.client.view.adapters.ContactLessCheckInPoliciesAdapter
import com.solvilin.client.view.adapters.plainActivity
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.ContactLessCheckInViewModel
import com.solvilin.client.waitFor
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

/** QR scan to contactless check-in, through the activities, view model and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactLessCheckInTest {

    /**
     * Site s1 asks two questions whose only check-in answer is No and has two policies. s2 has
     * noQuestionnaireCheckin true and one policy. s3 has neither form nor policies. s4 has
     * noQuestionnaireCheckin false but no form or policies, which the no-data test depends on.
     */
    @get:Rule
    val backend = BackendRule(
        """{"contactlessCheckin": [
          {"siteID": "s1", "noQuestionnaireCheckin": false,
           "contactlessForm": [
             {"fieldName": "symptoms", "fieldLabel": "Any symptoms?", "fieldOptions": ["No", "Yes"], "checkInOptions": ["No"]},
             {"fieldName": "travel", "fieldLabel": "Travelled abroad?", "fieldOptions": ["No", "Yes"], "checkInOptions": ["No"]}],
           "policies": [{"policyID": "p1", "policyName": "Waiver"}, {"policyID": "p2", "policyName": "House rules"}]},
          {"siteID": "s2", "noQuestionnaireCheckin": true, "policies": [{"policyID": "p3", "policyName": "Waiver"}]},
          {"siteID": "s3", "noQuestionnaireCheckin": true},
          {"siteID": "s4", "noQuestionnaireCheckin": false}]}"""
    )

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read lists the records as they are now, including posts made after the
     * test started.
     */
    private val checkIns get() = backend.stub.list("contactlessCheckIns").objects()

    @Before
    fun signIn() {
        // commit writes synchronously, so the activity reads c1 at setup, and posted records are
        // checked against that value.
        PreferenceHelper.defaultPrefs(app).edit().putString("clientID", "c1").commit()
    }

    private fun open(siteID: String): ContactLessCheckInActivity {
        val intent = Intent(app, ContactLessCheckInActivity::class.java)
            .putExtra("siteID", siteID).putExtra("checkInType", "qr")
        // setup() takes the activity through create, start and resume, so loading has already
        // begun when it returns.
        return Robolectric.buildActivity(ContactLessCheckInActivity::class.java, intent).setup().get()
    }

    /**
     * The !! turns a missing view into a failure at the lookup, not a later null error.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** The rows of a list once the load has laid them out. */
    private fun Activity.rows(id: Int): List<View> {
        val list = v<RecyclerView>(id)
        // Each time the condition is checked, the list is measured 1080 pixels wide with an
        // unspecified height (spec 0) and then laid out by hand. This lets all rows be created
        // once the load delivers them.
        waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1080, list.measuredHeight)
            list.childCount > 0
        }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws if no radio button's text equals the answer, which fails the test instead of
     * clicking nothing.
     */
    private fun View.choose(answer: String) = v<RadioGroup>(R.id.answerRadioGroup).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == answer }.performClick()
    }

    /**
     * performClick toggles the box, so a second call unticks it.
     */
    private fun View.tick() = v<CheckBox>(R.id.policyCheckBox).performClick()

    private fun Activity.statusStarted(): Intent {
        // peekNextStartedActivity leaves the intent queued while waiting, and nextStartedActivity
        // then removes it, so each call returns one started screen.
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /**
     * A null contents stands for a cancelled scan: RESULT_CANCELED with no RESULT extra. Any other
     * string comes back as RESULT_OK with that string as the scanned text.
     */
    private fun scan(contents: String?): QRCodeScanActivity {
        val intent = Intent(app, QRCodeScanActivity::class.java).putExtra("checkInType", "qr")
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java, intent).setup().get()
        // Setup must already have launched the ZXing capture for a result. Its request code is
        // checked, and its intent is reused to deliver the reply.
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(IntentIntegrator.REQUEST_CODE, capture.requestCode)
        val result = Intent().apply { contents?.let { putExtra(Intents.Scan.RESULT, it) } }
        shadowOf(activity).receiveResult(capture.intent, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
        return activity
    }

    @Test
    fun scannedCodeOpensCheckInCancelledScanFinishesAndLinksAreHandled() {
        // A plain scanned value is taken as the site ID and is passed on with the qr check-in
        // type, and the scan screen finishes.
        val scanned = scan("s1")
        val checkIn = shadowOf(scanned).nextStartedActivity
        assertEquals(ContactLessCheckInActivity::class.java.name, checkIn.component!!.className)
        assertEquals("s1", checkIn.getStringExtra("siteID"))
        assertEquals("qr", checkIn.getStringExtra("checkInType"))
        assertTrue(scanned.isFinishing)

        val cancelled = scan(null)
        // A cancelled scan shows the labelQrCodeNotFount toast and also finishes.
        assertEquals(app.getString(R.string.labelQrCodeNotFount), ShadowToast.getTextOfLatestToast())
        assertTrue(cancelled.isFinishing)

        // A referral link: what it says is kept for LandingActivity, which is opened to handle it.
        val linked = scan(app.getString(R.string.deepLink) + "?deepLinkType=referral&referrerSiteId=s9&referrerSiteName=Downtown")
        val landing = shadowOf(linked).nextStartedActivity
        assertEquals(LandingActivity::class.java.name, landing.component!!.className)
        val prefs = PreferenceHelper.defaultPrefs(app)
        assertEquals("referral", prefs.getString("deepLinkType", null))
        assertEquals("s9", prefs.getString("referrerSiteId", null))
        assertEquals("Downtown", prefs.getString("referrerSiteName", null))
        // No userID is stored for a referral link.
        assertNull(prefs.getString("userID", null))
    }

    @Test
    fun answeredFormAndAcceptedPoliciesCheckIn() {
        val activity = open("s1")
        val questions = activity.rows(R.id.recyclerViewContactlessCheckin)
        val policies = activity.rows(R.id.recyclerViewContactlessCheckinPolicies)
        assertEquals("Any symptoms?", questions[0].v<TextView>(R.id.questionText).text)
        val button = activity.v<Button>(R.id.btnCheckIn)
        // The button only turns on once every policy is ticked: with one of the two ticked it is
        // still off, and with both ticked it is on.
        questions.forEach { it.choose("No") }
        policies[0].tick()
        assertFalse(button.isEnabled)
        policies[1].tick()
        assertTrue(button.isEnabled)
        // Every answer is in its field's checkInOptions, so the label is btnCheckin.
        assertEquals(app.getString(R.string.btnCheckin), button.text)

        button.performClick()
        val status = activity.statusStarted()
        assertEquals(ContactLessCheckInStatusActivity::class.java.name, status.component!!.className)
        assertTrue(status.getBooleanExtra("checkInStatus", false))
        assertTrue(activity.isFinishing)
        val record = checkIns.single()
        // Policy IDs are joined with commas in list order, giving p1,p2.
        assertEquals("p1,p2", record.str("policies"))
        assertEquals("c1", record.str("clientID"))
        assertEquals("s1", record.str("siteID"))
        // Answers are stored under each field's fieldName.
        assertEquals("No", record.getAsJsonObject("answers").str("travel"))
    }

    @Test
    fun answerThatBarsCheckInContinuesToTheFailedStatus() {
        val activity = open("s1")
        val questions = activity.rows(R.id.recyclerViewContactlessCheckin)
        questions[0].choose("No")
        // Yes is not in travel's checkInOptions, so even with both policies ticked the label
        // becomes btnCheckinContinue.
        questions[1].choose("Yes")
        activity.rows(R.id.recyclerViewContactlessCheckinPolicies).forEach { it.tick() }
        val button = activity.v<Button>(R.id.btnCheckIn)
        assertEquals(app.getString(R.string.btnCheckinContinue), button.text)

        button.performClick()
        // The status intent is read straight after the click, with no wait, and it carries
        // checkInStatus false. No record is posted.
        val status = shadowOf(activity).nextStartedActivity
        assertEquals(ContactLessCheckInStatusActivity::class.java.name, status.component!!.className)
        assertFalse(status.getBooleanExtra("checkInStatus", true))
        assertTrue(checkIns.isEmpty())
    }

    @Test
    fun policiesOnlyAndNeitherCheckIn() {
        val policiesOnly = open("s2")
        val policy = policiesOnly.rows(R.id.recyclerViewContactlessCheckinPolicies).single()
        // A site with policies but no questionnaire still shows doYouAgreeLayout.
        assertEquals(View.VISIBLE, policiesOnly.v<View>(R.id.doYouAgreeLayout).visibility)
        val button = policiesOnly.v<Button>(R.id.btnCheckIn)
        policy.tick()
        assertTrue(button.isEnabled)
        // Unticking the only policy turns check-in off again.
        policy.tick()
        assertFalse(button.isEnabled)
        policy.tick()
        button.performClick()
        assertTrue(policiesOnly.statusStarted().getBooleanExtra("checkInStatus", false))
        // single() also proves this is the only record posted so far.
        assertEquals("p3", checkIns.single().str("policies"))

        val neither = open("s3")
        // A site with neither form nor policies shows its own layout with a separate check-in
        // button.
        waitFor { neither.v<View>(R.id.NoQuestionNoPolicesLayout).visibility == View.VISIBLE }
        neither.v<Button>(R.id.btnNoQuestionNoPolicesCheckIn).performClick()
        assertTrue(neither.statusStarted().getBooleanExtra("checkInStatus", false))
        // last() is used because the s2 record posted earlier in this test is still in the list.
        assertEquals("s3", checkIns.last().str("siteID"))
    }

    @Test
    fun unconfiguredSiteShowsNoDataWithoutRetry() {
        val activity = open("s4")
        val error = activity.v<View>(R.id.noInternetAndNoDataErrorLayout)
        // s4 shows errorMessageConfigurationIssue with btnTryagain gone, so no retry is offered.
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.errorMessageConfigurationIssue),
            activity.v<TextView>(R.id.noInternetTitle).text)
        assertEquals(View.GONE, activity.v<View>(R.id.btnTryagain).visibility)
    }

    @Test
    fun offlineLoadRetriesAndFailedPostReenablesTheButton() {
        // The current network info is kept before being cleared, so it can be restored before the
        // retry. The no-connection error is asserted right after setup, without a wait.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val activity = open("s2")
        assertEquals(app.getString(R.string.noConnection), activity.v<TextView>(R.id.noInternetTitle).text)
        assertEquals(View.VISIBLE, activity.v<View>(R.id.noInternetAndNoDataErrorLayout).visibility)

        connectivity.setActiveNetworkInfo(online)
        activity.v<Button>(R.id.btnTryagain).performClick()
        // After the network is restored, tapping retry loads s2's single policy row, which is
        // ticked so the button can post.
        activity.rows(R.id.recyclerViewContactlessCheckinPolicies).single().tick()

        // The server goes away: the post fails, says why, and the button can be tapped again.
        backend.stub.stop()
        val button = activity.v<Button>(R.id.btnCheckIn)
        button.performClick()
        // The button is off while the post is under way and comes back on once the post has
        // failed.
        assertFalse(button.isEnabled)
        waitFor { button.isEnabled }
        // Only a non-empty toast is required; the exact failure text is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertTrue(checkIns.isEmpty())
    }

    @Test
    fun rebindKeepsThePolicyCount() {
        val activity = open("s1")
        val list = activity.v<RecyclerView>(R.id.recyclerViewContactlessCheckinPolicies)
        activity.rows(R.id.recyclerViewContactlessCheckinPolicies)
        // Forcing a rebind of every row must not reset or double the count: ticking one row
        // afterwards reads 1 of 2 policies selected.
        list.adapter!!.notifyDataSetChanged()
        activity.rows(R.id.recyclerViewContactlessCheckinPolicies)[0].tick()
        assertEquals("1 ${app.getString(R.string.labelOf)} 2 ${app.getString(R.string.labelPoliciesSelected)}",
            ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScrollingPolicyListCountsEveryPolicyAndShowsEachOnesOwnTick() {
        val activity = plainActivity()
        val viewModel = ViewModelProvider(activity, MyViewModelFactory(app, arrayOf()))[ContactLessCheckInViewModel::class.java]
        // The adapter is built directly, with 20 policies in a list 600 pixels tall, so only some
        // of the rows get views.
        val policies = ArrayList((1..20).map { PoliciesInfo("p$it", "Policy $it") })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = ContactLessCheckInPoliciesAdapter(policies, activity, HashMap(), viewModel, true)
        activity.setContentView(list)
        fun layOut() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 600)
        }
        layOut()
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
        // Fewer than 20 children proves that the rows are recycled.
        assertTrue(shown.size < 20)
        shown.forEach { it.tick() }
        // The policies further down have not been accepted yet.
        assertEquals(false, viewModel.validateButtonWithPoliciesConfigured.value)

        // Scrolled down, the ticked rows' views come back for the next policies, which are unticked.
        list.scrollBy(0, 600)
        layOut()
        // Only holders past the rows ticked earlier are kept. They reuse views that were checked,
        // so each one must show its own unticked state.
        val next = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filter { it.adapterPosition >= shown.size }
        assertTrue(next.isNotEmpty())
        next.forEach { assertFalse(it.itemView.v<CheckBox>(R.id.policyCheckBox).isChecked) }
    }
}
