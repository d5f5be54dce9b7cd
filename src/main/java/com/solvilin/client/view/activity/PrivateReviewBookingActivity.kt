/*
 * Runs the last review step of booking a private session: it shows the chosen session type,
 * instructor, date and slot, then carries the booking through policies, credit checking and
 * payment. onCreate parses the intent extras, fills the screen, attaches observers to three view
 * models and then requests the private policies. A confirm tap either opens the policy sheet or
 * requests the valid credits. Accepted policies lead to the same credit request, and the returned
 * list goes to bookSession, which chooses a free booking, a direct credit payment, a package
 * choice or the payment method sheet. privateSessionError holds the current stage's ordinal, so
 * one shared error observer can tell what an empty answer means. A confirmed booking sets reload
 * flags in preferences and returns to the tab activity.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.ActivityPrivateReviewBookingBinding
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.convertTime
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getInstructorShortName
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.callbacks.SessionCheckoutListener
import com.solvilin.client.view.fragment.SessionBottomSheetsDialogFragment
import com.solvilin.client.view.fragment.SessionModelType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.ValidCreditViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import com.solvilin.client.viewmodel.start.PolicyViewModel

/**
 * Also acts as the SessionCheckoutListener for the bottom sheets it opens, so each choice made in
 * a sheet comes back through one of the override methods below.
 */
class PrivateReviewBookingActivity : AppCompatActivity(), SessionCheckoutListener {
    /**
     * Both parsed objects below are set only when their JSON extra is present. setUpUI reads
     * privateSessionTypeInfo unconditionally, and the payment calls read
     * privateInstructorsInfo.instructorID, so a caller has to supply these extras.
     */
    private lateinit var binding: ActivityPrivateReviewBookingBinding
    private lateinit var privateSessionTypeInfo: PrivateSessionTypeInfo
    private lateinit var privateInstructorsInfo: InstructorInfo

    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var privateValidCreditViewModel: ValidCreditViewModel
    private lateinit var policyViewModel: PolicyViewModel
    /**
     * Intent flags are kept as strings and compared with "true". Anything else, including the
     * default "", counts as false.
     */
    private var anyAvailableInstructor = ""
    private var skipActivity = ""
    /**
     * Raw date in DateFormat2, as received. It is converted only for display, and this raw value
     * is what gets sent in requests.
     */
    private var selectedDate = ""
    /**
     * Expected as "start - end". getSessionTime takes the text before " - " as the session start
     * time.
     */
    private var slotDuration = ""
    /**
     * Filled by renderPrivatePolicyData. While it is non-empty and policiesAccepted is false, a
     * confirm tap opens the policy sheet instead of checking credits.
     */
    private var policesList=ArrayList<SessionDetailPolicy>()
    /**
     * Set to true only in renderOnPolicySuccess and never reset. After one successful policy
     * submission, later taps skip the sheet.
     */
    private var policiesAccepted = false
    /**
     * Holds a PrivateSessionError ordinal and starts at -1. The NoDataMessage branch indexes
     * PrivateSessionError.values() with it, so a stage must be set before any request whose empty
     * answer could arrive; setUpCall does this in onCreate.
     */
    private var privateSessionError = -1

    /**
     * Holds the sheet most recently shown, so that onNewIntent and joinPayLater can dismiss it.
     * Each show method replaces this reference with a new fragment.
     */
    private var sessionBottomSheetsDialogFragment: SessionBottomSheetsDialogFragment? = null

    /**
     * Receives the result of PkgAgreementActivity launched by payWithCredits. Only RESULT_OK with
     * a "packageValidCredit" JSON extra leads to a payment.
     */
    private val pkgAgreementLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        try {
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                if (result.data != null && result.data!!.getStringExtra("packageValidCredit") != null) {
                    val validCredits: ValidCredit = Gson().fromJson(
                        result.data!!.getStringExtra("packageValidCredit"),
                        ValidCredit::class.java
                    )
                    payWithValidCredits(validCredits)
                }
            }
        } catch (e: Exception) {
            // A JSON parse failure is caught and printed, so a malformed result ends with no
            // booking and no message to the user.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateReviewBookingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters. setUpIntent must run before setUpUI, which reads the parsed fields.
        // setUpViewModel must run before setUpCall so the policy observer exists before the policy
        // request starts.
        setUpIntent()
        setUpUI()
        setUpViewModel()
        setUpCall()
    }

    /**
     * Each extra is optional. A missing string keeps its "" default, and a missing JSON extra
     * leaves the matching lateinit field unset.
     */
    private fun setUpIntent() {

        if (intent.getStringExtra("privateSessionTypeInfo") != null) {
            privateSessionTypeInfo = Gson().fromJson(
                intent.getStringExtra("privateSessionTypeInfo"),
                object : TypeToken<PrivateSessionTypeInfo>() {}.type
            )
        }

        if (intent.getStringExtra("anyAvailableInstructor") != null) {
            anyAvailableInstructor = intent.getStringExtra("anyAvailableInstructor")!!
        }

        if (intent.getStringExtra("instructorInfoData") != null) {
            privateInstructorsInfo = Gson().fromJson(
                intent.getStringExtra("instructorInfoData"),
                object : TypeToken<InstructorInfo>() {}.type
            )
        }

        if (intent.getStringExtra("selectedDate") != null) {
            selectedDate = intent.getStringExtra("selectedDate")!!
        }

        if (intent.getStringExtra("slotDuration") != null) {
            slotDuration = intent.getStringExtra("slotDuration")!!
        }

        if (intent.getStringExtra("skipInstructorActivity") != null) {
            skipActivity = intent.getStringExtra("skipInstructorActivity")!!
        }

    }


    private fun setUpUI() {
        statusBarColor(this@PrivateReviewBookingActivity, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = resources.getString(R.string.newPrivateTitle)
        binding.instructorTitle.text = resources.getString(R.string.labelInstructor)
        setSupportActionBar(binding.toolbar)

        // When the instructor step was skipped, the header shows step three instead of step four.
        if (skipActivity == "true") {
            binding.reviewBookingHeaderValue.text =
                resources.getString((R.string.labelThreeOfFour))
        } else {
            binding.reviewBookingHeaderValue.text =
                resources.getString((R.string.labelFourOfFour))
        }

        setContainedButton(this, binding.btnConfirmAndBook)

        // Only the label gets the DateFormat6 form. selectedDate itself stays in DateFormat2.
        binding.reviewBookingSelectedDateValue.text = convertDate(
            selectedDate,
            DateFormat.DateFormat2.value,
            DateFormat.DateFormat6.value
        )

        binding.reviewBookingSlotDurationValue.text = slotDuration

        // With "true" the instructor block is hidden and privateInstructorsInfo is not read here.
        if (anyAvailableInstructor == "true") {
            binding.privateProfileLayout.visibility = View.GONE
        } else {
            binding.privateProfileLayout.visibility = View.VISIBLE
            binding.instructorName.text = privateInstructorsInfo.instructorName

            // A non-empty profile URL loads the photo with Glide. An empty one shows the
            // instructor's short name in a circle tinted with the secondary color.
            if (privateInstructorsInfo.instructorProfile.isNotEmpty()) {
                binding.circleLayout.visibility = View.GONE
                binding.instructorImage.visibility = View.VISIBLE

                Glide.with(this)
                    .load(privateInstructorsInfo.instructorProfile)
                    .placeholder(R.drawable.no_img)
                    .into(binding.instructorImage)
            } else {
                binding.circleLayout.visibility = View.VISIBLE
                binding.circleLayout.setCircleContainedDrawable(Color.parseColor(ColorHelper.secondaryColor))
                binding.instructorImage.visibility = View.GONE
                binding.instructorShortName.text =
                    privateInstructorsInfo.instructorName.getInstructorShortName()
            }

        }

        binding.sessionTypeName.text = privateSessionTypeInfo.sessionName
        // The location reads "site (room)" when a room name exists. For example, siteName "North"
        // and roomName "Studio 2" give "North (Studio 2)"; with an empty room it shows just
        // "North".
        if (privateSessionTypeInfo.roomName.isNotEmpty()) {
            binding.locationName.text =
                privateSessionTypeInfo.siteName + " (" + privateSessionTypeInfo.roomName + ")"
        } else {
            binding.locationName.text = "${privateSessionTypeInfo.siteName}"
        }

        setUpClickEvents()
    }

    /**
     * All three view models share isViewLoadingObserver and onMessageErrorObserver. Spinner and
     * error handling are therefore the same whichever request is running, and the stage in
     * privateSessionError is what tells their empty answers apart.
     */
    private fun setUpViewModel() {
        policyViewModel = ViewModelProvider(
            this, MyViewModelFactory(this.application)
        )[PolicyViewModel::class.java]
        policyViewModel.privatePolicyLiveData.observe(this, renderPrivatePolicyData)
        policyViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        policyViewModel.onMessageError.observe(this, onMessageErrorObserver)

        privateValidCreditViewModel = ViewModelProvider(
            this, MyViewModelFactory(this.application)
        )[ValidCreditViewModel::class.java]
        privateValidCreditViewModel.verifyCreditsDataPrivate.observe(this, renderVerifyCreditsData)
        privateValidCreditViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        privateValidCreditViewModel.onMessageError.observe(this, onMessageErrorObserver)

        bookingViewModel = ViewModelProvider(
            this, MyViewModelFactory(this.application)
        )[BookingViewModel::class.java]
        bookingViewModel.onSessionBookingSuccess.observe(this, renderOnSuccess)
        bookingViewModel.onPolicySuccess.observe(this, renderOnPolicySuccess)
        bookingViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        bookingViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * A null emission keeps the previous list.
     */
    private val renderPrivatePolicyData = Observer<ArrayList<SessionDetailPolicy>> {
        if (it != null) {
            policesList = it
        }
    }

    /**
     * Runs after postSessionPolicies succeeds; the returned string itself is ignored. It marks the
     * policies as accepted and starts the same credit check as the second branch of the confirm
     * tap.
     */
    private val renderOnPolicySuccess = Observer<String> {
        policiesAccepted = true
        privateSessionError = PrivateSessionError.ValidCredits.ordinal
        privateValidCreditViewModel.getVerifyCreditsPrivate(
            privateSessionTypeInfo.sessionTypeID,
            selectedDate
        )
    }

    private val renderVerifyCreditsData = Observer<ArrayList<ValidCredit>> {
        if (it != null) {
            LogEx.d("SessionDetailActivity", "VerifyCreditsData $it")
            // The stage moves to CheckOut before bookSession starts any payment, so that a
            // NoDataMessage from the booking request is shown as a message.
            privateSessionError = PrivateSessionError.CheckOut.ordinal
            bookSession(it)
        }
    }

    /**
     * A BookingInfo from the booking request ends the flow through postBtnAction.
     */
    private val renderOnSuccess = Observer<BookingInfo> {
        if (it != null) {
            postBtnAction(it)
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE stops the window from taking touch input while a request runs. It is
     * cleared only when a false value arrives.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        // errorType is used as an index into NetworkErrorType.values(), so it must be a valid
        // ordinal of that enum.
        when (NetworkErrorType.values()[it.errorType]) {

            NetworkErrorType.NoInternetMessage, NetworkErrorType.NoInternetLayout -> {
                Toast.makeText(
                    this,
                    this.resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkErrorType.NoResponse -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
                // The payment calls disable the confirm button. Only this branch turns it back on,
                // so that the user can try again after no response.
                setContainedButton(this@PrivateReviewBookingActivity, binding.btnConfirmAndBook)
            }
            NetworkErrorType.ServerError -> {
                // A server error opens the logout dialog from MethodHelper rather than showing a
                // message.
                MethodHelper.logoutDialog(this)
            }

            NetworkErrorType.LogicError -> {
                Toast.makeText(
                    this,
                    it.msg,
                    Toast.LENGTH_SHORT
                ).show()
            }

            NetworkErrorType.NoDataMessage -> {
                // A NoDataMessage means a different thing at each stage. No policies leaves the
                // list empty, so the confirm tap goes straight to credit checking. No credits books
                // with an empty list, which falls through to the payment method sheet; the stage
                // moves to CheckOut first, as with a credit list. During checkout it is shown as a
                // message.
                when (PrivateSessionError.values()[privateSessionError]) {

                    PrivateSessionError.ValidCredits -> {
                        privateSessionError = PrivateSessionError.CheckOut.ordinal
                        bookSession(ArrayList())
                    }

                    PrivateSessionError.Policy -> {
                        privateSessionError = PrivateSessionError.ValidCredits.ordinal
                    }

                    PrivateSessionError.CheckOut -> {
                        Toast.makeText(
                            this,
                            it.msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // NoDataLayout is only logged. Any other error type falls to the final else branch,
            // which also just logs.
            NetworkErrorType.NoDataLayout -> {
                LogEx.d(TAG, "This case is not applicable ")
            }
            else -> LogEx.d(TAG, "else")
        }
    }

    /**
     * Runs when this activity is brought back with a new intent. The new intent's extras are not
     * parsed; the open sheet is dismissed and credits are checked again for the stored session
     * type and date.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogEx.d(TAG, "Private Review Activity onNewIntent called")
        sessionBottomSheetsDialogFragment?.dismiss()
        privateSessionError = PrivateSessionError.ValidCredits.ordinal
        privateValidCreditViewModel.getVerifyCreditsPrivate(
            privateSessionTypeInfo.sessionTypeID, selectedDate
        )
    }


    private fun setUpClickEvents() {
        binding.btnConfirmAndBook.setOnSingleClickListener {
            // The policy sheet gets an empty credit list because in screenModel 0 it only shows
            // policies. Once the policies are accepted, or when none exist, the tap goes straight
            // to the credit check.
            if (policesList.isNotEmpty() && !policiesAccepted) {
                showPoliciesModal(ArrayList())
            } else {
                privateSessionError = PrivateSessionError.ValidCredits.ordinal
                privateValidCreditViewModel.getVerifyCreditsPrivate(
                    privateSessionTypeInfo.sessionTypeID,
                    selectedDate
                )
            }
        }
    }

    private fun setUpCall() {
        // Marks the policy stage so that "no policies" is not taken for an error of a later stage.
        privateSessionError = PrivateSessionError.Policy.ordinal
        policyViewModel.getPrivatePolicies()
    }

    /**
     * The toolbar home arrow closes the screen with the back animation. The call to super still
     * runs afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // backPressed adds the reverse transition animation on top of the default back handling.
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Called from the policy sheet. Success comes back through onPolicySuccess to
     * renderOnPolicySuccess, which continues with the credit check.
     */
    override fun submitPolicy(policyString: String) {
        bookingViewModel.postSessionPolicies(policyString)
    }

    override fun getPolicy(policyID: String) {
        // If no site ID has been stored, "" is passed to the policy details screen.
        val recentSiteID = PreferenceHelper.defaultPrefs(this).get<String>("recentSiteID") ?: ""
        val intent = Intent(this, PolicyDetailsActivity::class.java)
        intent.putExtra("policyID", policyID)
        intent.putExtra("siteID", recentSiteID)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Handles results that come back with request code PKG_AGREEMENT_ACCEPTED. It parses and pays
     * in the same way as pkgAgreementLauncher.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == IntentsConstants.PKG_AGREEMENT_ACCEPTED && data != null) {
            try {
                if (data.getStringExtra("packageValidCredit") != null) {
                    val validCredits: ValidCredit = Gson().fromJson(
                        data.getStringExtra("packageValidCredit"),
                        ValidCredit::class.java
                    )
                    payWithValidCredits(validCredits)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun bookWithBuddyCredits(
        selectedPkgSubscriptionIDString: String,
        buddyID: String
    ) {
    }

    override fun showBuddyList() {
    }

    /**
     * Stores the Private ordinal under "parentBuyPackage" before opening the package purchase
     * screen for this session type.
     */
    override fun buyPackage() {
        PreferenceHelper.defaultPrefs(OFSApplication.context)["parentBuyPackage"] =
            NavigatePackageType.Private.ordinal
        val intent = Intent(this, BuyPackageActivity::class.java)
        intent.putExtra("sessionTypeID", privateSessionTypeInfo.sessionTypeID)
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Casual-rate checkout. The session name is kept in preferences, and the payment screen gets
     * the template ID as the checkout ID, along with the casual rate, the raw date, the instructor
     * and the start time.
     */
    override fun payCasualRate() {
        PreferenceHelper.defaultPrefs(OFSApplication.context)["sessionStatusName"] =
            privateSessionTypeInfo.sessionName
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("checkoutID", privateSessionTypeInfo.templateID)
        intent.putExtra("CheckoutPrice", privateSessionTypeInfo.casualRate)
        intent.putExtra("paymentType", PaymentType.RequestBooking.ordinal)
        intent.putExtra("sessionDate", selectedDate)
        intent.putExtra("instructorID", privateInstructorsInfo.instructorID)
        intent.putExtra("sessionTime", getSessionTime())
        startActivity(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    override fun payWithPackageCredits(packageData: ValidCredit) {
    }

    override fun joinPayLater() {
        // The button is disabled while the request runs. It comes back only through the NoResponse
        // error branch, or not at all once the booking succeeds.
        setDisabledButton(this, binding.btnConfirmAndBook)
        sessionBottomSheetsDialogFragment?.dismiss()
        val recentSiteID = PreferenceHelper.defaultPrefs(this).get<String>("recentSiteID") ?: ""
        bookingViewModel.makePayment(
            PaymentType.RequestBooking,
            privateSessionTypeInfo.templateID,
            PaymentModeType.JoinPayLater.value,
            selectedDate,
            joinGroup = false,
            quantity = 0,
            eventInstanceID = null,
            packageID = null,
            recentSiteID,
            null,
            null,
            this.getSessionTime(),
            instructorID = this.privateInstructorsInfo.instructorID,
        )
    }

    override fun payMultipleBookingWithVerifyCredits(
        selectedValidCredit: ArrayList<ValidCredit>,
        clientCanBookedDates: ArrayList<String>,
        clientCanNotBookedDates: ArrayList<String>
    ) {
    }

    /**
     * The subscription ID string comes from the package choice made in the sheet.
     */
    override fun payWithVerifyCredits(selectedPkgSubscriptionIDString: String) {
        payWithSubscriptionID(selectedPkgSubscriptionIDString)
    }


    /**
     * All three sheet builders below differ only in screenModel. Here 0 is used for policies, 1
     * for choosing a payment method and 2 for choosing among packages.
     */
    private fun showPoliciesModal(validCredits: ArrayList<ValidCredit>) {
        sessionBottomSheetsDialogFragment = SessionBottomSheetsDialogFragment.newInstancePrivateSession(
            screenModel = 0,
            privateSessionTypeInfo = privateSessionTypeInfo,
            instructorInfo = this.privateInstructorsInfo,
            selectedDate = this.selectedDate,
            slotDuration = this.slotDuration,
            policesList = this.policesList,
            validCredits = validCredits,
            SessionModelType.PrivateSession.ordinal
        )
        sessionBottomSheetsDialogFragment!!.show(
            supportFragmentManager, sessionBottomSheetsDialogFragment!!.tag
        )


    }

    /**
     * Opened by bookSession when credits are missing or none apply. It receives the full credit
     * list.
     */
    private fun selectPaymentMethod(validCredits: ArrayList<ValidCredit>) {
        sessionBottomSheetsDialogFragment = SessionBottomSheetsDialogFragment.newInstancePrivateSession(
            screenModel = 1,
            privateSessionTypeInfo = privateSessionTypeInfo,
            instructorInfo = this.privateInstructorsInfo,
            selectedDate = this.selectedDate,
            slotDuration = this.slotDuration,
            policesList = this.policesList,
            validCredits = validCredits,
            SessionModelType.PrivateSession.ordinal
        )
        sessionBottomSheetsDialogFragment!!.show(
            supportFragmentManager, sessionBottomSheetsDialogFragment!!.tag
        )
    }

    /**
     * Opened by bookSession when the credits are enough to choose from.
     */
    private fun selectPackages(validCredits: ArrayList<ValidCredit>) {
        sessionBottomSheetsDialogFragment = SessionBottomSheetsDialogFragment.newInstancePrivateSession(
            screenModel = 2,
            privateSessionTypeInfo = privateSessionTypeInfo,
            instructorInfo = this.privateInstructorsInfo,
            selectedDate = this.selectedDate,
            slotDuration = this.slotDuration,
            policesList = this.policesList,
            validCredits = validCredits,
            SessionModelType.PrivateSession.ordinal
        )
        sessionBottomSheetsDialogFragment!!.show(
            supportFragmentManager, sessionBottomSheetsDialogFragment!!.tag
        )
    }

    /**
     * Chooses how to book from the credit list. When creditsRequired is 0 and casualRate is 0.0,
     * the session is booked free. When payment is required: one package with 3 credits left and 2
     * required pays with that package directly; two packages with 1 and 2 left (total 3 ≥ 2) open
     * the package choice; a total of 1 against 2 required opens the payment method sheet. When
     * payment is not required, a required count in 1..total opens the package choice. A count of 0
     * does not fall in that range, so it goes to the payment method sheet.
     */
    private fun bookSession(allValidCredits: ArrayList<ValidCredit>) {
        val totalRequiredCredits = privateSessionTypeInfo.creditsRequired
        val casualRate = privateSessionTypeInfo.casualRate
        val paymentRequired = privateSessionTypeInfo.paymentRequired
        var validCreditList: ArrayList<ValidCredit> = ArrayList()
        validCreditList.addAll(allValidCredits)

        var remainingCreditsInPackages = 0
        val validPackages = validCreditList.size

        //Calculate Total Credit Remaining in All Packages
        for (credit in validCreditList) {
            // The credits are summed across all packages, so the checks below compare the total,
            // not any single package, against the requirement.
            remainingCreditsInPackages += credit.creditsRemaining
        }
        if (totalRequiredCredits == 0 && casualRate == 0.0) {
            //Free session booking
            bookFreeSession()
        } else {

            if (paymentRequired) {
                //Hand off to payment classes
                when {
                    // When paymentRequired is true and creditsRequired is 0 with a casual rate, a
                    // single package still matches this branch, because any total is at least 0.
                    validPackages == 1
                            && remainingCreditsInPackages >= totalRequiredCredits -> payWithCredits(
                        validCreditList.first()
                    )
                    validPackages > 1 && remainingCreditsInPackages >= totalRequiredCredits ->
                        selectPackages(validCreditList)
                    else -> selectPaymentMethod(validCreditList)
                }
            } else {

                when {
                    totalRequiredCredits in 1..remainingCreditsInPackages -> selectPackages(
                        validCreditList
                    )
                    else -> selectPaymentMethod(validCreditList)
                }
            }
        }

    }

    /**
     * Books with the FreeSession payment mode and no package or event instance. The site ID falls
     * back to "".
     */
    private fun bookFreeSession() {
        setDisabledButton(this, binding.btnConfirmAndBook)
        val recentSiteID = PreferenceHelper.defaultPrefs(this).get<String>("recentSiteID") ?: ""
        bookingViewModel.makePayment(
            PaymentType.RequestBooking,
            privateSessionTypeInfo.templateID,
            PaymentModeType.FreeSession.value,
            selectedDate,
            joinGroup = false,
            quantity = 0,
            eventInstanceID = null,
            packageID = null,
            recentSiteID,
            null,
            null,
            this.getSessionTime(),
            instructorID = this.privateInstructorsInfo.instructorID,
        )
    }


    /**
     * Pays with the subscription chosen in the sheet. Unlike payWithValidCredits, it does not
     * disable the confirm button.
     */
    private fun payWithSubscriptionID(selectedPkgSubscriptionIDString: String) {
        var recentSiteID = PreferenceHelper.defaultPrefs(this).get<String>("recentSiteID") ?: ""

        bookingViewModel.makePaymentUsingCredits(
            PaymentType.RequestBooking.value,
            privateSessionTypeInfo.templateID,
            PaymentModeType.ValidCredits.value,
            selectedDate,
            recentSiteID,
            pkgSubscriptionID = selectedPkgSubscriptionIDString,
            sessionTime = this.getSessionTime(),
            instructorID = this.privateInstructorsInfo.instructorID,
        )
    }

    /**
     * A package whose agreement is already accepted is paid at once. Otherwise the agreement
     * screen opens with the package passed as JSON, and payment continues in pkgAgreementLauncher.
     */
    private fun payWithCredits(sessionPackage: ValidCredit) {
        if (sessionPackage.packageAgreementAccepted) {
            payWithValidCredits(sessionPackage)
        } else {
            val ps = PreferenceHelper.defaultPrefs(this)
            val recentSiteID = ps.get<String>("recentSiteID") ?: ""
            val mode = PackageAgreementMode.Session.ordinal

            val intent = Intent(
                this,
                PkgAgreementActivity::class.java
            )
            intent.putExtra("packageID", sessionPackage.packageID)
            intent.putExtra("packageSubscriptionID", sessionPackage.packageSubscriptionID)
            intent.putExtra("siteID", recentSiteID)
            intent.putExtra("pkgScreenMode", mode)
            intent.putExtra("packageValidCredit", Gson().toJson(sessionPackage))
            pkgAgreementLauncher.launch(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * Disables the confirm button, then pays with this package's subscription ID using the
     * ValidCredits mode.
     */
    private fun payWithValidCredits(sessionPackage: ValidCredit) {
        setDisabledButton(this, binding.btnConfirmAndBook)
        val recentSiteID = PreferenceHelper.defaultPrefs(this).get<String>("recentSiteID") ?: ""
        bookingViewModel.makePaymentUsingCredits(
            PaymentType.RequestBooking.value,
            privateSessionTypeInfo.templateID,
            PaymentModeType.ValidCredits.value,
            selectedDate,
            recentSiteID,
            pkgSubscriptionID = sessionPackage.packageSubscriptionID,
            sessionTime = this.getSessionTime(),
            instructorID = this.privateInstructorsInfo.instructorID,
        )
    }

    /**
     * Derives the start time sent with every booking request.
     */
    private fun getSessionTime(): String {
        val is24hourFormat =
            PreferenceHelper.defaultPrefs(this)["is24hourFormat", false]

        // split always returns at least one element, so when there is no " - " the whole string is
        // taken. For example, "10:00 - 11:00" gives "10:00".
        val parts = slotDuration.split(" - ")
        val time = if (parts.isNotEmpty()) parts[0] else ""
        // When the 24-hour preference is not true, the start time is converted from TimeFormat4 to
        // TimeFormat5. Otherwise it is sent as is.
        if (is24hourFormat != true) {
            return convertTime(
                time,
                DateFormat.TimeFormat4.value,
                DateFormat.TimeFormat5.value
            )
        } else {
            return time
        }
    }

    private fun postBtnAction(value: BookingInfo) {
        val sessionName = privateSessionTypeInfo.sessionName
        val ps = PreferenceHelper.defaultPrefs(OFSApplication.context)
        // These flags and the message are left in preferences for the other screens to read after
        // the booking.
        ps["reloadMyBooking"] = true
        ps["reloadExplore"] = true
        ps["reloadHome"] = true
        ps["sessionStatusMsg"] = "$sessionName booking confirmed"
        val intent = Intent(this, BottomMenuTabsActivity::class.java)
        // If BottomMenuTabsActivity is already in the task, CLEAR_TOP finishes the activities
        // above it, including this one. SINGLE_TOP then delivers the intent to the existing
        // instance instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(IntentsConstants.RELOAD_SCREEN, resources.getString(R.string.tabMyBookings))
        startActivity(intent)
    }

    companion object {
        /**
         * Log tag used by the LogEx calls in this activity.
         */
        const val TAG = "PrivateReviewActivity"
    }

}
