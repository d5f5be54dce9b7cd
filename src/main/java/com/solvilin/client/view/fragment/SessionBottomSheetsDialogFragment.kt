/*
 * Builds a checkout bottom sheet whose contents are chosen by screenModel from the arguments set
 * in newInstancePrivateSession. The factory turns the session type and both lists into JSON
 * strings in the arguments bundle. onCreateView parses them back with Gson and fills itemsLayout
 * with rows or buttons for the chosen mode. onAttach takes the host activity as the listener;
 * every choice calls one of its methods, and all but a tap on a policy name then close the sheet.
 */
package com.solvilin.client.view.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.FragmentSessionBottomSheetsDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.view.callbacks.SessionCheckoutListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The checkout sheet of a session booking. screenModel 0 lists the pending policies (each opens
 * its text) with an accept button, 1 the ways to pay, 2 the packages that cover the session. The
 * choice goes to the hosting activity, which implements SessionCheckoutListener.
 */
class SessionBottomSheetsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Tag used to show the sheet and find it again through the fragment manager.
         */
        const val TAG = "SessionBottomSheetsDialogFragment"

        /**
         * instructorInfo, selectedDate and slotDuration are already on the screen behind the
         * sheet, and a private session is the one SessionModelType there is; the sheet keeps only
         * what is chosen in it.
         */
        fun newInstancePrivateSession(
            screenModel: Int,
            privateSessionTypeInfo: PrivateSessionTypeInfo,
            instructorInfo: InstructorInfo,
            selectedDate: String,
            slotDuration: String,
            policesList: ArrayList<SessionDetailPolicy>,
            validCredits: ArrayList<ValidCredit>,
            sessionModelType: Int
        ): SessionBottomSheetsDialogFragment {
            // Arguments carry the data instead of constructor fields, because the framework
            // rebuilds a fragment through its no-argument constructor and restores the saved
            // arguments bundle.
            val fragment = SessionBottomSheetsDialogFragment()
            val bundle = Bundle()
            bundle.putInt("screenModel", screenModel)
            bundle.putString("privateSessionTypeInfo", Gson().toJson(privateSessionTypeInfo))
            bundle.putString("policesList", Gson().toJson(policesList))
            bundle.putString("validCredits", Gson().toJson(validCredits))
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentSessionBottomSheetsDialogBinding
    /**
     * Null when the host does not implement SessionCheckoutListener. Every call goes through ?.,
     * so taps then only close the sheet.
     */
    private var listener: SessionCheckoutListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host is of another type.
        listener = context as? SessionCheckoutListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSessionBottomSheetsDialogBinding.inflate(inflater, container, false)
        val arguments = requireArguments()
        val sessionType: PrivateSessionTypeInfo =
            Gson().fromJson(arguments.getString("privateSessionTypeInfo"), PrivateSessionTypeInfo::class.java)
        // 0 and 1 are matched explicitly; any other screenModel, 2 for example, shows the
        // packages.
        when (arguments.getInt("screenModel")) {
            // The TypeToken keeps the element type, so Gson builds SessionDetailPolicy objects
            // rather than untyped maps.
            0 -> showPolicies(Gson().fromJson(arguments.getString("policesList"),
                object : TypeToken<ArrayList<SessionDetailPolicy>>() {}.type))
            1 -> showPaymentMethods(sessionType)
            else -> showPackages(Gson().fromJson(arguments.getString("validCredits"),
                object : TypeToken<ArrayList<ValidCredit>>() {}.type))
        }
        return binding.root
    }

    private fun showPolicies(policies: ArrayList<SessionDetailPolicy>) {
        binding.tvTitle.text = getString(R.string.labelPendingPolicies)
        for (policy in policies) {
            // Policy rows are plain TextViews styled as links: underlined and drawn in the primary
            // colour.
            val row = TextView(requireContext())
            row.text = policy.policyName
            row.textSize = 16f
            // Padding is set in raw pixels, so its size on screen varies with density.
            row.setPadding(0, 24, 0, 24)
            row.paintFlags = row.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            row.setTextColor(Color.parseColor(ColorHelper.primaryColor))
            // The sheet stays open after a policy's text is opened; only the accept button
            // dismisses it.
            row.setOnSingleClickListener { listener?.getPolicy(policy.policyID) }
            binding.itemsLayout.addView(row)
        }
        binding.btnSubmit.visibility = View.VISIBLE
        binding.btnSubmit.text = getString(R.string.btnAcceptPolicies)
        requireActivity().setContainedButton(binding.btnSubmit)
        binding.btnSubmit.setOnSingleClickListener {
            // All listed ids go in one call; for example, policies with ids 12 and 15 give
            // "12,15".
            listener?.submitPolicy(policies.joinToString(",") { it.policyID })
            dismiss()
        }
    }

    private fun showPaymentMethods(sessionType: PrivateSessionTypeInfo) {
        binding.tvTitle.text = getString(R.string.labelSelectPaymentMethod)
        // getPriceText formats the casual rate, which is placed into the button label's
        // placeholder.
        addChoice(getString(R.string.btnPayCasualRate, sessionType.casualRate.getPriceText())) { listener?.payCasualRate() }
        addChoice(getString(R.string.btnBuyPackage)) { listener?.buyPackage() }
        // The checkout refuses pay-later for a session type that requires payment.
        if (!sessionType.paymentRequired) {
            addChoice(getString(R.string.btnPayLater)) { listener?.joinPayLater() }
        }
    }

    private fun showPackages(validCredits: ArrayList<ValidCredit>) {
        binding.tvTitle.text = getString(R.string.labelSelectPackage)
        for (credit in validCredits) {
            // One button per package, labelled with its name and remaining credits; an empty list
            // leaves only the title.
            addChoice(getString(R.string.labelPackageCredits, credit.packageName, credit.creditsRemaining)) {
                // Only the package subscription id reaches the listener, not the rest of the
                // ValidCredit.
                listener?.payWithVerifyCredits(credit.packageSubscriptionID)
            }
        }
    }

    /** A button row that hands the choice to the listener, then closes the sheet. */
    private fun addChoice(text: String, choose: () -> Unit) {
        val button = Button(requireContext())
        button.text = text
        // Turning off all caps keeps package names and prices in their own letter case.
        button.isAllCaps = false
        requireActivity().setContainedButton(button)
        // choose runs before dismiss, so the listener acts while the sheet is still attached.
        button.setOnSingleClickListener {
            choose()
            dismiss()
        }
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 16 is in raw pixels and spaces each button from the one above it.
        params.topMargin = 16
        binding.itemsLayout.addView(button, params)
    }
}
