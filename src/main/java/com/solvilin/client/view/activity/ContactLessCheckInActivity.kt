/*
 * Loads a site's contactless check-in setup (form questions and policies) through the view model,
 * shows one of three layouts, and posts the check-in when the user confirms. onCreate reads siteID
 * and checkInType from the intent, registers the observers and then requests the data. The data
 * arrives in renderContactLessCheckInData, which resets answers and hands off to populateData. The
 * adapters share postFields and the view model, and the two validation LiveData set the check-in
 * button and checkInStatusFlag. A tap then either posts the check-in and opens the green status
 * screen on success, or opens the red status screen without posting.
 */
package com.solvilin.client.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.solvilin.client.R
import com.solvilin.client.data.response.ContactLessCheckInInfo
import com.solvilin.client.data.response.ContactLessCheckInPostInfo
import com.solvilin.client.data.response.ContactLessFormInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.PoliciesInfo
import com.solvilin.client.databinding.ActivityContactLessCheckInBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.ContactLessCheckInFormAdapter
import com.solvilin.client.view.adapters.ContactLessCheckInPoliciesAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.ContactLessCheckInViewModel

/**
 * Keeps the loaded form and policies in the two lists, which are cleared and refilled on every
 * data emission, and keeps the answers in postFields.
 */
class ContactLessCheckInActivity : AppCompatActivity() {

    companion object {
        const val TAG = "ContactLessCheckInActivity"
    }

    private lateinit var binding: ActivityContactLessCheckInBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private var contactLessCheckInFormAdapter: ContactLessCheckInFormAdapter? = null
    private var contactLessCheckInPoliciesAdapter: ContactLessCheckInPoliciesAdapter? = null
    private lateinit var contactlessFormArray: ArrayList<ContactLessFormInfo>
    private lateinit var contactlessPoliciesArray: ArrayList<PoliciesInfo>
    /**
     * Used only as the label of the analytics event sent after a successful post. It stays empty
     * when the intent has no such extra.
     */
    var checkInType: String = ""
    private var siteID: String = ""
    /**
     * Decides what a check-in tap does: true posts to the server, false opens the status screen in
     * its failed state. It is set by both button observers and by populateData's no-question
     * branch.
     */
    private var checkInStatusFlag: Boolean = false
    /**
     * Sent with both the first load and the retry load.
     */
    private val apiVersion: String = "2.0"

    private lateinit var viewModel: ContactLessCheckInViewModel
    /**
     * The same map is given to both adapters and to viewModel.postFields. The "policies" entry is
     * only written at tap time.
     */
    private lateinit var postFields: HashMap<String, Any>
    /**
     * Copied from the server's noQuestionnaireCheckin before each populateData call. It is sent
     * with the post and given to the policies adapter.
     */
    private var noQuestionCheckIn: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactLessCheckInBinding.inflate(layoutInflater)
        // The error layout's views are found under the activity's root, so both bindings work on
        // the same view tree.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)

        // setupUI must create the lists and postFields before any observer delivers data.
        // setupCall runs last so the request uses the siteID read from the intent.
        setupIntent()
        setupViewModel()
        setupUI()
        setupCall()
    }

    private fun setupIntent() {
        // A missing extra leaves the field as an empty string.
        if (intent.getStringExtra("siteID") != null) siteID =
            intent.getStringExtra("siteID").toString()
        if (intent.getStringExtra("checkInType") != null) checkInType =
            intent.getStringExtra("checkInType").toString()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application, arrayOf())
        )[ContactLessCheckInViewModel::class.java]
        viewModel.contactLessCheckInLiveData.observe(
            this,
            renderContactLessCheckInData
        )
        viewModel.contactLessCheckInPostLiveData.observe(
            this,
            renderContactLessCheckInPostData
        )
        viewModel.isViewLoading.observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
        viewModel.combinedValues.observe(this, onValidateButtonObserver)
        viewModel.validateButtonWithPoliciesConfigured.observe(
            this,
            onValidateButtonWithPoliciesConfigured
        )
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = resources.getString(R.string.contactLessCheckinTitle)
        setSupportActionBar(binding.toolbar)
        // Both buttons start disabled. Only a validation observer or populateData enables them
        // again.
        setDisabledButton(this, binding.btnCheckIn)
        setDisabledButton(this, binding.btnNoQuestionNoPolicesCheckIn)
        postFields = HashMap()
        contactlessFormArray = ArrayList()
        contactlessPoliciesArray = ArrayList()
        binding.recyclerViewContactlessCheckin.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewContactlessCheckin.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewContactlessCheckinPolicies.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewContactlessCheckinPolicies.itemAnimator = DefaultItemAnimator()
        // Retry hides the error layout and repeats the first load with the same siteID and
        // apiVersion.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            viewModel.getContactLessCheckIn(siteID, apiVersion)
        }
        binding.btnCheckIn.setOnClickListener {
            hideKeyboard(it)
            // Every loaded policy ID is sent, joined by commas, whatever is shown. IDs 4 and 9
            // give "4,9", and no policies give an empty string.
            val termsIDsList = contactlessPoliciesArray.map { it.policyID }
            val policyID = termsIDsList.joinToString(",")
            postFields["policies"] = policyID
            viewModel.postFields(postFields = postFields)
            // Only this button checks connectivity. The no-question button posts without this
            // check.
            if (MethodHelper.isConnectingToInternet()) {
                // Disabled to stop repeated taps. The NoResponse error branch or a validation
                // observer enables it again.
                setDisabledButton(this, binding.btnCheckIn)
                // False here means onValidateButtonObserver found an unanswered question. The user
                // then goes to the failed status screen, and this screen finishes without posting.
                if (checkInStatusFlag) {
                    viewModel.postContactLessCheckIn(siteID, noQuestionCheckIn)
                } else {
                    val intent = Intent(this, ContactLessCheckInStatusActivity::class.java)
                    intent.putExtra(
                        "checkInStatusColor",
                        this.getColorCompat(R.color.red)
                    )
                    intent.putExtra(
                        "checkInStatus",
                        false
                    )
                    startActivity(intent)
                    overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                    )
                    finish()
                }
            } else Toast.makeText(
                    this, resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
            ).show()
        }
        // This button is only shown by populateData's second branch, which also sets
        // checkInStatusFlag to true, so a tap normally posts.
        binding.btnNoQuestionNoPolicesCheckIn.setOnClickListener {
            hideKeyboard(it)
            setDisabledButton(this, binding.btnNoQuestionNoPolicesCheckIn)
            if (checkInStatusFlag) {
                viewModel.postContactLessCheckIn(siteID, noQuestionCheckIn)
            } else {
                val intent = Intent(this, ContactLessCheckInStatusActivity::class.java)
                intent.putExtra(
                    "checkInStatusColor",
                    this.getColorCompat(R.color.red)
                )
                intent.putExtra(
                    "checkInStatus",
                    false
                )
                startActivity(intent)
                overridePendingTransition(
                        R.anim.activity_in, R.anim.activity_out
                )
                finish()
            }
        }
    }

    private fun setupCall() {
        viewModel.getContactLessCheckIn(siteID, apiVersion)
    }

    /**
     * Method to populate data
     * @param contactLessCheckInInfo: contactLessCheckInInfo
     */
    private fun populateData(contactLessCheckInInfo: ContactLessCheckInInfo) {
        // The lists were already cleared by renderContactLessCheckInData, so addAll holds only
        // this response.
        contactlessFormArray.addAll(contactLessCheckInInfo.contactlessForm)
        contactlessPoliciesArray.addAll(contactLessCheckInInfo.policies)

        // Three layouts. With the questionnaire required and questions present, the form and
        // policies are shown. With the questionnaire skipped and no policies, only the single
        // check-in button is shown. Every other case shows the policies with the agree header,
        // including a required questionnaire whose form is empty.
        if (!contactLessCheckInInfo.noQuestionnaireCheckin && contactLessCheckInInfo.contactlessForm.isNotEmpty()) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.profileLayout.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
            binding.doYouAgreeLayout.visibility = View.GONE
            contactLessCheckInFormAdapter = ContactLessCheckInFormAdapter(
                    contactlessFormArray, this, postFields,
                viewModel
            )
            binding.recyclerViewContactlessCheckin.adapter = contactLessCheckInFormAdapter
            // With no policies no adapter is made, and the view model is asked to validate the
            // empty list instead.
            if (contactlessPoliciesArray.size == 0) {
                viewModel.validatePolicies(contactlessPoliciesArray)
            } else {
                contactLessCheckInPoliciesAdapter =
                    ContactLessCheckInPoliciesAdapter(
                            contactlessPoliciesArray, this,
                        postFields, viewModel, noQuestionCheckIn
                    )
                binding.recyclerViewContactlessCheckinPolicies.adapter =
                    contactLessCheckInPoliciesAdapter
            }
        } else if ((contactLessCheckInInfo.noQuestionnaireCheckin && contactlessPoliciesArray.isEmpty()) ||
            (!contactLessCheckInInfo.noQuestionnaireCheckin && contactLessCheckInInfo.contactlessForm.isNotEmpty())
        ) {
            binding.mainLayout.visibility = View.GONE
            // Set directly, with no validation, so the single button posts as soon as it is
            // tapped.
            checkInStatusFlag = true
            setContainedButton(this, binding.btnNoQuestionNoPolicesCheckIn)
            binding.NoQuestionNoPolicesLayout.visibility = View.VISIBLE
        } else {
            // Without form questions the policies are shown as a no-questionnaire check-in
            val noQuestion =
                if (contactLessCheckInInfo.contactlessForm.isNotEmpty()) noQuestionCheckIn else true
            binding.mainLayout.visibility = View.VISIBLE
            binding.recyclerViewContactlessCheckin.visibility = View.GONE
            binding.profileLayout.visibility = View.GONE
            binding.view.visibility = View.GONE
            binding.doYouAgreeLayout.visibility = View.VISIBLE
            val params = binding.recyclerViewContactlessCheckinPolicies.layoutParams as
                    ViewGroup.MarginLayoutParams
            // The form list and profile are hidden, so the policies list is pushed 70dp down,
            // converted to pixels, below the agree header.
            params.topMargin = MethodHelper.dpToPx(this, 70).toInt()
            binding.recyclerViewContactlessCheckinPolicies.layoutParams = params
            if (contactlessPoliciesArray.size == 0) {
                viewModel.validatePolicies(contactlessPoliciesArray)
            } else {
                contactLessCheckInPoliciesAdapter =
                    ContactLessCheckInPoliciesAdapter(
                            contactlessPoliciesArray, this,
                        postFields, viewModel, noQuestion
                    )
                binding.recyclerViewContactlessCheckinPolicies.adapter =
                    contactLessCheckInPoliciesAdapter
            }
        }
    }

    /**
     * Method to hide the soft keypad
     * @param view: view object
     */
    private fun hideKeyboard(view: View) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token the view is attached to, so any view on this screen can close the
        // keyboard.
        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home arrow closes the screen with the back transition. super is still
            // called afterwards.
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super already finishes the activity. The following call applies the back transition
        // animation.
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Observer for progressBar
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        // While loading, the window ignores all touches. The flag stays set until a false value
        // arrives.
        LogEx.d("TAG", "isViewLoading $it")
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Observer for error Messages
     */
    private val onMessageErrorObserver =
        Observer<NetworkErrorInfo> {
            LogEx.d(
                    "TAG",
                "error " + it
            )
            // errorType is used as an index into the enum's values. An index outside the enum's
            // range throws ArrayIndexOutOfBoundsException.
            when (NetworkErrorType.values()[it.errorType]) {
                NetworkErrorType.NoInternetMessage -> {
                    Toast.makeText(
                            this,
                            this.resources.getString(R.string.noInternetLongText),
                            Toast.LENGTH_SHORT
                    )
                        .show()
                }
                NetworkErrorType.NoInternetLayout -> {
                    binding.mainLayout.visibility = View.GONE
                    noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility =
                            View.VISIBLE
                    noInternetNoDataLayoutBinding.noInternetLogo
                        .setImageResource(R.drawable.ic_img_noconnection)
                    noInternetNoDataLayoutBinding.noInternetTitle.text =
                            this.resources.getString(R.string.noConnection)
                    noInternetNoDataLayoutBinding.noInternetDescription.text =
                            this.resources.getString(R.string.noInternetLongText)
                    setSecondaryColorContainedButton(
                            this,
                        noInternetNoDataLayoutBinding.btnTryagain
                    )
                    noInternetNoDataLayoutBinding.btnTryagain.text =
                            this.resources.getString(R.string.btnTryAgain)
                }
                NetworkErrorType.NoDataMessage -> {
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.NoDataLayout -> {
                    binding.mainLayout.visibility = View.GONE
                    noInternetNoDataLayoutBinding
                        .noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                    // These sizes are in pixels, because layout params are set directly, not
                    // converted from dp.
                    noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                    noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                    noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                    noInternetNoDataLayoutBinding.noInternetLogo
                        .setImageResource(R.drawable.nodata_package)
                    noInternetNoDataLayoutBinding.noInternetTitle.text = it.msg
                    // When the message equals the configuration-issue string, no retry button is
                    // shown. Any other message styles the retry button and shows it.
                    if (it.msg == this.resources.getString(R.string.errorMessageConfigurationIssue)) {
                        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                    } else {
                        setSecondaryColorContainedButton(
                                this,
                            noInternetNoDataLayoutBinding.btnTryagain
                        )
                        noInternetNoDataLayoutBinding.btnTryagain.text =
                                this.resources.getString(R.string.btnTryAgain)
                        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.VISIBLE
                    }
                    noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                    noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
                }
                NetworkErrorType.ServerError -> {
                    MethodHelper.logoutDialog(this)
                }
                NetworkErrorType.NoResponse -> {
                    // Both buttons were disabled when tapped, so they are enabled again here to
                    // allow another try.
                    setContainedButton(this, binding.btnCheckIn)
                    setContainedButton(this, binding.btnNoQuestionNoPolicesCheckIn)
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.LogicError -> {
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }

    /**
     * OBSERVERS
     */
    private val renderContactLessCheckInData = Observer<ContactLessCheckInInfo?> {
        // Cleared before the null check, so even a null emission empties the lists. A retry or
        // repeated emission cannot duplicate items.
        contactlessFormArray.clear()
        contactlessPoliciesArray.clear()
        if (it != null) {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            LogEx.d("TAG", " $it")
            it.contactlessForm.forEach { cf ->
                cf.fieldValue = ""
                cf.isCheckIn = false
            }
            noQuestionCheckIn = it.noQuestionnaireCheckin
            populateData(it)
        }
    }

    private val renderContactLessCheckInPostData = Observer<ContactLessCheckInPostInfo?> {
        if (it != null) {
            LogEx.d("TAG", " $it")
            // Only a non-null post result counts as success. It logs the analytics event and opens
            // the status screen in green.
            GTMLogger.logEvent(this, "Contactless", "checkin", checkInType)
            val intent = Intent(this, ContactLessCheckInStatusActivity::class.java)
            intent.putExtra("checkInStatusColor", this.getColorCompat(R.color.green))
            intent.putExtra("checkInStatus", true)
            startActivity(intent)
            overridePendingTransition(
                    R.anim.activity_in, R.anim.activity_out
            )
            finish()
        }
    }

    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d("TAG", "Button observer called - " + it)
        // Collects the questions whose isCheckIn is false. With 3 questions and one of them false,
        // the button reads "continue" and the flag becomes false, so a tap leads to the failed
        // status.
        val list = contactlessFormArray.filter { !it.isCheckIn }
        // A false value disables the button but leaves checkInStatusFlag as it was.
        if (it) {
            if (list.isNotEmpty()) {
                binding.btnCheckIn.text = resources.getString(R.string.btnCheckinContinue)
                binding.btnCheckIn.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                checkInStatusFlag = false
                setContainedButton(this, binding.btnCheckIn)
            } else {
                binding.btnCheckIn.text = resources.getString(R.string.btnCheckin)
                binding.btnCheckIn.setTextColor(this.getColorCompat(R.color.white))
                checkInStatusFlag = true
                setContainedButton(this, binding.btnCheckIn)
            }
        } else {
            binding.btnCheckIn.text = resources.getString(R.string.btnCheckin)
            binding.btnCheckIn.setTextColor(this.getColorCompat(R.color.white))
            setDisabledButton(this, binding.btnCheckIn)
        }
    }

    /**
     * True enables check-in and sets the flag without looking at the form's answers. False
     * disables the button and leaves the flag unchanged.
     */
    private val onValidateButtonWithPoliciesConfigured = Observer<Boolean> {
        LogEx.d("TAG", "Button observer called - " + it)
        if (it) {
            binding.btnCheckIn.text = resources.getString(R.string.btnCheckin)
            binding.btnCheckIn.setTextColor(this.getColorCompat(R.color.white))
            checkInStatusFlag = true
            setContainedButton(this, binding.btnCheckIn)
        } else {
            binding.btnCheckIn.text = resources.getString(R.string.btnCheckin)
            binding.btnCheckIn.setTextColor(this.getColorCompat(R.color.white))
            setDisabledButton(this, binding.btnCheckIn)
        }
    }
}
