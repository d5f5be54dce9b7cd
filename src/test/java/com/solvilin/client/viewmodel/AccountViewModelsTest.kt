/*
 * Tests for the account view models, built through MyViewModelFactory against a BackendRule seeded
 * with one client c1 on site s1, that site's property fields, a policy, a gift card and billing
 * history. signIn stores clientID and recentSiteID before each test, and closeDatabase closes
 * NotificationDb and nulls its singleton afterwards. Results arrive asynchronously, so checks
 * await the LiveData outputs, and they read the backend's records to confirm what each call
 * changed.
 */
package com.solvilin.client.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import com.solvilin.client.BackendRule
import com.solvilin.client.R
import com.solvilin.client.await
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.database.CalEvent
import com.solvilin.client.database.NotificationDb
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.stubs.httpError
import com.solvilin.client.stubs.str
import com.solvilin.client.viewmodel.billing.BillingHistoryViewModel
import com.solvilin.client.viewmodel.billing.BillingInfoViewModel
import com.solvilin.client.viewmodel.billing.RedeemGiftCardViewModel
import com.solvilin.client.viewmodel.more.ChangePassViewModel
import com.solvilin.client.viewmodel.profile.PropertiesViewModel
import com.solvilin.client.viewmodel.start.CreateNewPassViewModel
import com.solvilin.client.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The account view models through MyViewModelFactory, the repositories and the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelsTest {

    /**
     * c1's gender and emergency_name are empty, dob is the zero date, and tshirt is the unchecked
     * "No". badge is a required field of the unknown "signature" type, and c1 has no value for it.
     * These values decide which fields each screen lists. Billing history holds two entries for c1
     * and one for c2.
     */
    @get:Rule
    val backend = BackendRule(
        """{
        "clients": [{"clientID": "c1", "siteID": "s1", "password": "OldPass123", "accountBalance": 5,
          "billingInfo": {"cardType": "Visa"},
          "properties": {"first_name": "Ann", "phone": "5550100", "gender": "", "dob": "0000-00-00",
                         "emergency_name": "", "tshirt": "No", "newsletter": "true"}}],
        "propertyFields": [
          {"siteID": "s1", "group": "primaryInfo", "fieldName": "first_name", "fieldType": "text", "required": true},
          {"siteID": "s1", "group": "primaryInfo", "fieldName": "phone", "fieldType": "phone", "required": true},
          {"siteID": "s1", "group": "secondaryInfo", "fieldName": "gender", "fieldType": "dropdown", "required": true},
          {"siteID": "s1", "group": "secondaryInfo", "fieldName": "dob", "fieldType": "date", "required": false},
          {"siteID": "s1", "group": "emergencyInfo", "fieldName": "emergency_name", "fieldType": "text", "required": true},
          {"siteID": "s1", "group": "additionalProperties", "fieldName": "tshirt", "fieldType": "checkbox", "required": true},
          {"siteID": "s1", "group": "additionalProperties", "fieldName": "badge", "fieldType": "signature", "required": true},
          {"siteID": "s1", "group": "communicationPreferences", "fieldName": "newsletter", "fieldType": "toggle", "required": false}],
        "policies": [{"siteID": "s1", "policyID": "p1", "policyName": "Waiver"}],
        "giftCards": [{"code": "GIFT50", "siteID": "s1", "amount": 50}],
        "billingHistory": [{"clientID": "c1", "date": "2024-05-02"}, {"clientID": "c1", "date": "2024-06-15"},
                           {"clientID": "c2", "date": "2024-05-03"}]
        }"""
    )

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceHelper.defaultPrefs(app)
    /**
     * A getter rather than a stored value, so every read looks c1 up again and sees the backend's
     * latest changes.
     */
    private val client get() = backend.stub.find("clients", "clientID" to "c1")!!

    /**
     * The reified type lets each test ask for a model by its class alone.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = MyViewModelFactory(app).create(T::class.java)

    @Before
    fun signIn() {
        prefs.edit().putString("clientID", "c1").putString("recentSiteID", "s1").commit()
    }

    @After
    fun closeDatabase() {
        NotificationDb.getDatabase(app).close()
        NotificationDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Field names in order, so list contents and order are compared at once.
     */
    private fun names(list: List<PropertiesValue>) = list.map { it.fieldName }
    @Test
    fun propertiesAreBuiltPerScreen() {
        // The edit-profile screen lists every field the site defines, apart from the unknown-typed
        // ones.
        val edit = viewModel<PropertiesViewModel>()
        edit.getProperties("editProfile")
        // Every field of a known type, grouped; the unknown "signature" type is left out.
        assertEquals(listOf("first_name", "phone", "gender", "dob", "emergency_name", "tshirt", "newsletter"),
            names(edit.profileLiveData.await()))
        // "All" leads the section titles, followed by the emergency, custom and communication
        // sections.
        assertEquals(listOf("All", app.getString(R.string.emergencyEditString), app.getString(R.string.customString),
            "Communication Preferences"), edit.sectionLiveData.value)

        // Custom properties: the required fields still empty (an unchecked "No" counts as empty).
        val custom = viewModel<PropertiesViewModel>()
        custom.getProperties("customProperty")
        // Only required fields still empty are listed: gender and emergency_name are "", and
        // tshirt is "No". dob is left out because it is not required, and badge because its type
        // is unknown.
        assertEquals(listOf("gender", "emergency_name", "tshirt"), names(custom.profileLiveData.await()))
        assertEquals(listOf(R.string.genderString, R.string.emergencyString, R.string.customString).map { app.getString(it) },
            custom.sectionLiveData.value)
        // Loading the properties also stores the client's phone in the preferences.
        assertEquals("5550100", prefs.getString("phone", null))

        // Sign-up: every empty field (the zero date too), then the communication preferences.
        val signUp = viewModel<PropertiesViewModel>()
        signUp.getProperties("signUp")
        // Optional dob is included because its zero date counts as empty. newsletter comes last as
        // a communication preference, even though it holds "true".
        assertEquals(listOf("gender", "dob", "emergency_name", "tshirt", "newsletter"), names(signUp.profileLiveData.await()))
        // fieldIndex is numbered from 0 in list order over the filtered fields.
        assertEquals(listOf(0, 1, 2, 3, 4), signUp.profileLiveData.value!!.map { it.fieldIndex })

        signUp.getPrimaryInfoSignUpData()
        val form = signUp.signUpLiveData.await()
        // The primary-info fields are returned with empty values, although c1 has values for both.
        assertEquals(listOf("first_name", "phone"), names(form.primaryInfo!!))
        assertTrue(form.primaryInfo!!.all { it.fieldValue == "" })
        assertEquals("Waiver", form.policies!!.single().policyName)
    }

    @Test
    fun propertiesAreUpdatedAndTheImageUploaded() {
        val model = viewModel<PropertiesViewModel>()
        // Writes gender into c1's properties and reports the update message.
        model.updateProperties("customProperty", hashMapOf("gender" to "female"))
        assertEquals("Your profile has been updated", model.updatePropertiesInfoLiveData.await().message)
        assertEquals("female", client.getAsJsonObject("properties").str("gender"))

        // A field the site does not have: the server's 4000, tagged with the call.
        model.updateProperties("editProfile", hashMapOf("shoeSize" to "9"))
        // The failing call is reported through onMessageError rather than through
        // updatePropertiesInfoLiveData.
        val error = model.onMessageError.await()
        assertEquals(NetworkResponseErrorType.LogicalError.ordinal, error.errorType)
        assertEquals("Unknown property shoeSize", error.errorDescription)
        // apiType identifies the call that failed, so the screen can tell errors apart.
        assertEquals(ApiType.UpdateProperties.ordinal, error.apiType)

        // A 300-byte file, so the size stored on upload can be compared exactly.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        model.uploadProfileImage(image)
        assertEquals("Your profile image has been updated", model.updateProfileImageLiveData.await().message)
        // The image is stored under images/c1/ with the temp file's own name.
        assertEquals("images/c1/${image.name}", client.str("profileImage"))
        assertEquals(300, client.get("profileImageSize").asInt)
    }

    @Test
    fun validateButtonNeedsEveryRequiredField() {
        val model = viewModel<PropertiesViewModel>()
        fun field(required: Boolean?, value: String?) = PropertiesValue(required = required, fieldValue = value)
        // The button is enabled when every required field has a value. A non-required field may be
        // empty.
        model.validateButton(arrayListOf(field(true, "Ann"), field(false, "")))
        assertTrue(model.validateButton.value!!)
        // One required field that is empty is enough to disable the button. A field whose required
        // flag is null is ignored here.
        model.validateButton(arrayListOf(field(true, ""), field(true, "Ann"), field(null, null)))
        assertFalse(model.validateButton.value!!)
        // An empty list has no required field left unfilled, so the button is enabled.
        model.validateButton(arrayListOf())
        assertTrue(model.validateButton.value!!)
    }

    @Test
    fun passwordsAreCreatedAndChanged() {
        val create = viewModel<CreateNewPassViewModel>()
        // A three-character password fails the new-password check.
        create.validateNewPassword("abc")
        assertTrue(create.onValidateNewPasswordError.value!!)
        // Passwords that differ in their last character fail the confirm check.
        create.validateConfirmNewPassword("abcdefgh", "abcdefgX")
        assertTrue(create.onValidateConfirmNewPasswordError.value!!)
        create.validateButton("abcdefgh", "abcdefgh")
        assertTrue(create.onValidateButton.value!!)
        create.createNewPassword("", "Created123", "Created123")
        // The backend's password for c1 now becomes Created123.
        assertEquals("Your password has been changed", create.createNewPasswordInfoLiveData.await())
        assertEquals("Created123", client.str("password"))

        val change = viewModel<ChangePassViewModel>()
        // An empty current password keeps the change button disabled.
        change.validateButton("", "NewPass123", "NewPass123")
        assertFalse(change.onValidateButton.value!!)
        // OldPass123 is no longer the current password, because the create step replaced it with
        // Created123.
        change.changePassword("OldPass123", "NewPass123", "NewPass123")
        assertEquals("Your current password is incorrect", change.onMessageError.await().errorDescription)
        change.changePassword("Created123", "NewPass123", "NewPass123")
        assertEquals("Your password has been changed", change.changePasswordInfoLiveData.await())
        assertEquals("NewPass123", client.str("password"))
        // A release build logs no request or answer body, so no password reaches the device log.
        assertTrue(ShadowLog.getLogs().none { "NewPass123" in it.msg })
    }

    @Test
    fun giftCardIsRedeemedOnce() {
        val model = viewModel<RedeemGiftCardViewModel>()
        // An empty code keeps the redeem button disabled.
        model.validateButton("")
        assertFalse(model.onValidateButton.value!!)
        model.redeemGiftCard("GIFT50")
        model.redeemGiftCardLiveData.await()
        assertEquals("c1", backend.stub.find("giftCards", "code" to "GIFT50")!!.str("redeemedBy"))
        // The balance of 5 plus the card's 50 gives 55, and the card now records c1 as the client
        // who redeemed it.
        assertEquals(55.0, client.get("accountBalance").asDouble, 0.0)

        // A second redemption of the same code returns a logical error instead of crediting the
        // balance again.
        model.redeemGiftCard("GIFT50")
        val used = model.onMessageError.await()
        assertEquals(NetworkResponseErrorType.LogicalError.ordinal, used.errorType)
        assertEquals("This gift card has already been redeemed", used.errorDescription)
        // An HTTP error answer: its body's message is shown.
        model.redeemGiftCard("")
        assertEquals("giftCardCode is required", model.onMessageError.await(used).errorDescription)
    }

    @Test
    fun billingHistoryIsFilteredByPeriod() {
        val model = viewModel<BillingHistoryViewModel>()
        // The periods are offered in this fixed order, ending with a custom date range.
        assertEquals(listOf(R.string.labelLastNinetyDays, R.string.labelLastThirtyDays, R.string.labelLastWeek,
            R.string.labelChooseDate).map { app.getString(it) }, model.periodsLiveData.value!!.map { it.title })
        model.getBillingHistory("2024-05-01", "2024-05-31")
        // The requested month holds only c1's first entry: c1's other entry falls outside the
        // range, and the third entry belongs to c2.
        assertEquals(1, model.billingHistoryLiveData.await()!!.size)
        // Nothing in the period: the server's 4001.
        model.getBillingHistory("2023-01-01", "2023-12-31")
        val error = model.onMessageError.await()
        assertEquals(NetworkResponseErrorType.NoData.ordinal, error.errorType)
        assertEquals("No billing history for this period", error.errorDescription)
    }

    @Test
    fun billingInformationAndPreference() {
        val model = viewModel<BillingInfoViewModel>()
        model.getBillingInformation()
        model.billingInfoLiveData.await()
        model.postAccountBalancePreference("nextPurchase")
        model.accountBalancePreferenceInfoLiveData.await()
        // The chosen preference is written to c1's record on the backend.
        assertEquals("nextPurchase", client.str("accountBalancePreference"))
    }

    @Test
    fun firstCallRefreshesTheToken() {
        // There is no stored token before the first call.
        assertNull(prefs.getString("accessToken", null))
        val model = viewModel<BillingInfoViewModel>()
        model.getBillingInformation()
        model.billingInfoLiveData.await()
        // The 401 made the interceptor fetch a token, store it and send the call again with it.
        assertTrue(prefs.getString("accessToken", null) in backend.stub.tokens)

        // A refused refresh keeps the stored token, and the call reports the refusal.
        val token = prefs.getString("accessToken", null)
        backend.stub.tokens.clear()
        // Token refreshes are now answered with HTTP 503.
        backend.stub.route("POST", "/v2/auth/refreshToken") { httpError(503, "Try again later") }
        model.getBillingInformation()
        model.onMessageError.await()
        // The failed refresh leaves the stored token unchanged.
        assertEquals(token, prefs.getString("accessToken", null))
    }

    @Test
    fun offlineCallsReportNoConnection() {
        // A null active network means the device has no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val model = viewModel<BillingInfoViewModel>()
        model.postAccountBalancePreference("nextPurchase")
        // The value is read without waiting, so the no-connection error is already posted when the
        // call returns.
        val error = model.onMessageError.value!!
        assertEquals(NetworkResponseErrorType.NoConnection.ordinal, error.errorType)
        assertEquals(ApiType.AccountBalancePreference.ordinal, error.apiType)
        // No request reached the backend, so c1's record stays unchanged.
        assertEquals("", client.str("accountBalancePreference"))
    }

    @Test
    fun logOutEndsTheSessionAndClearsTheDatabase() {
        val model = viewModel<LogOutViewModel>()
        model.logOut()
        assertEquals("You have been logged out", model.logOutLiveData.await())
        // Logging out removes every token the backend had issued.
        assertTrue(backend.stub.tokens.isEmpty())

        val db = NotificationDb.getDatabase(app)
        // One row is put in each of the three tables, through the DAO and through raw SQL, giving
        // the total of 3 checked below.
        db.calEventDao().insertEvent(CalEvent(eventTitle = "Yoga", startTime = "10:00", endTime = "11:00",
            sessionDate = "2026-12-20", eventIdentifier = "7", sessionID = "s1", bookingID = "b1", clientID = "c1")).blockingAwait()
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO NotificationData (pushID, pushText, pushType, pushData, pushTime, isRead) VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf("1", "Hi", "info", "{}", "10:00", 0))
        // DEFAULT VALUES adds a row without naming any columns.
        sql.execSQL("INSERT INTO AfmAddAccountRequest DEFAULT VALUES")
        val tables = listOf("CalEvent", "NotificationData", "AfmAddAccountRequest")
        // Adds up the row counts of all three tables, so a single zero means each one was emptied.
        fun rows() = tables.sumOf { table -> sql.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) } }
        assertEquals(3, rows())
        model.clearRoomDatabase()
        // The clearing runs asynchronously, so the test polls until every table is empty.
        waitFor { rows() == 0 }
    }
}
