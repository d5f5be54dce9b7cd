/*
 * Shows each policy as a row with a checkbox and a label, and keeps a per-position list of
 * accepted flags in step with the user's taps. Binding builds the label from the agree text and
 * the policy name, attaches the row's listeners and sets the checkbox from the policy's stored
 * flag. Each check change updates the state list and the policy item, restyles the row, reports to
 * the view model and shows a count toast. With noQuestionCheckIn the view model gets an
 * all-accepted flag plus the state list; otherwise it gets the whole policy list.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.PoliciesInfo
import com.solvilin.client.databinding.ContactlessCheckinPoliciesRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.home.ContactLessCheckInViewModel

/**
 * The policy list is changed in place: policyChecked on its items is written as rows toggle, so
 * any holder of the same list object sees those changes.
 */
class ContactLessCheckInPoliciesAdapter(internal val contactLessPoliciesList: ArrayList<PoliciesInfo>,
                                        val context: Context,
                                        private var postFields: HashMap<String, Any>,
                                        private val viewModel: ContactLessCheckInViewModel,
                                        private val noQuestionCheckIn: Boolean)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One checkbox state per policy from the start, so a row never bound counts as not accepted.
    private var allCheckBoxStateList: ArrayList<Boolean> = ArrayList(contactLessPoliciesList.map { it.policyChecked })

    companion object {
        const val TAG = "ContactLessCheckInPoliciesAdapter"
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ContactlessCheckinPoliciesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contactLessPoliciesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val policiesInfo: PoliciesInfo = contactLessPoliciesList[position]
        val childHolder = holder as ChildViewHolder
        val policyClickableText = context.resources.getString(R.string.labelPolicyAgreeText)
        // The context must be an Activity, since it is cast to one here to reach the font helper.
        val typeface: Typeface = (context as Activity).getAvertaSemiBoldFont()
        val clickableText: String
        val concatenatedText: String
        // Long policy names are shortened so the whole label stays within 100 characters
        if ((policyClickableText + " " + policiesInfo.policyName).length > 100) {
            // For example, with an agree text of 15 characters and a 120-character name the total
            // of 136 is over 100, so the name is cut to 81 characters and the label is 15 + 1 + 81
            // + 3 dots = 100.
            val policyName = policiesInfo.policyName.substring(0, 81)
             clickableText = " $policyName..."
             concatenatedText = policyClickableText + clickableText
        } else {
             clickableText = " ${policiesInfo.policyName}"
             concatenatedText = policyClickableText + clickableText
        }
        val spannableString = SpannableStringBuilder(concatenatedText)
        // Tapping the name does nothing; this span only removes the underline and draws the name
        // in the semi-bold font.
        val policyNameSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = typeface
            }
        }
        // Tapping the agree text flips the checkbox, which runs the checked-change listener set
        // below, just as a direct tap on the box would.
        val agreeTextSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (childHolder.policyCheckBox.isChecked) {
                    childHolder.policyCheckBox.isChecked = false
                } else {
                    childHolder.policyCheckBox.isChecked = true
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The name span starts at the leading space of clickableText and runs to the end, so it
        // also covers the dots of a shortened name.
        spannableString.setSpan(policyNameSpan,
                concatenatedText.indexOf(clickableText),
                concatenatedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(agreeTextSpan,
                concatenatedText.indexOf(policyClickableText),
                policyClickableText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans.
        childHolder.policyText.movementMethod = LinkMovementMethod.getInstance()
        childHolder.policyText.setText(spannableString, TextView.BufferType.SPANNABLE)
        // Each bind starts from the neutral border; only the checked-change listener switches it
        // to the secondary color or back.
        childHolder.policyLayout.setRectangleOutlinedDrawable(4, context.getColorCompat(R.color.borderColor),
                context.getColorCompat(R.color.bgColor1), 12f)
        // A recycled row shows this policy's own state; the previous row's listener is taken off
        // first, so setting it records nothing. The listener below writes back into the state list
        // by the position stored in the checkbox tag.
        childHolder.policyCheckBox.setOnCheckedChangeListener(null)
        childHolder.policyCheckBox.isChecked = policiesInfo.policyChecked
        childHolder.policyText.tag = position
        childHolder.policyCheckBox.tag = position
        // A tap anywhere on the row flips the checkbox, and so goes through the same
        // checked-change listener as the spans and the box itself.
        childHolder.policyLayout.setOnSingleClickListener {
            if (childHolder.policyCheckBox.isChecked) {
                childHolder.policyCheckBox.isChecked = false
            } else {
                childHolder.policyCheckBox.isChecked = true
            }
        }
        childHolder.policyCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val checkBoxPosition = buttonView.tag as Int
            // The tag set at bind time picks which slot of the state list this change writes.
            allCheckBoxStateList[checkBoxPosition] = isChecked
            if (isChecked) {
                contactLessPoliciesList[position].policyChecked = true
                if (noQuestionCheckIn) {
                    // Only a full set of accepted policies sends true; the unchecked branch below
                    // always sends false without scanning.
                    if (isAllPolicyCheckedOrNot()) {
                        viewModel.btnValidate(true, allCheckBoxStateList)
                    } else {
                        viewModel.btnValidate(false, allCheckBoxStateList)
                    }
                } else {
                    viewModel.validatePolicies(contactLessPoliciesList)
                }
                childHolder.policyCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                childHolder.policyLayout.setRectangleOutlinedDrawable(4, Color.parseColor(ColorHelper.secondaryColor),
                        context.getColorCompat(R.color.bgColor1), 12f)
            } else {
                contactLessPoliciesList[position].policyChecked = false
                if (noQuestionCheckIn) {
                    viewModel.btnValidate(false, allCheckBoxStateList)
                } else {
                    viewModel.validatePolicies(contactLessPoliciesList)
                }
                childHolder.policyCheckBox.buttonTintList = ColorStateList.valueOf(context.getColorCompat(R.color.grey40))
                childHolder.policyLayout.setRectangleOutlinedDrawable(4, context.getColorCompat(R.color.borderColor),
                        context.getColorCompat(R.color.bgColor1), 12f)
            }
            // Runs after both branches, so every toggle shows the updated count.
            setPendingPoliciesText()
        }
    }

    /**
     * Counts unchecked entries and shows the accepted total; with three policies and one
     * unchecked, pending is 1 and the toast reads 2, the labelOf text, 3, then the
     * labelPoliciesSelected text.
     */
    private fun setPendingPoliciesText() {
        var pendingPolicies = 0
        allCheckBoxStateList.forEach {
            if (!(it)) {
                pendingPolicies += 1
            }
        }
        // A list with one policy, or none, shows no toast.
        if (allCheckBoxStateList.size > 1) {
            val pendingPoliciesText = "${allCheckBoxStateList.size - pendingPolicies} ${context.resources.getString(R.string.labelOf)} ${allCheckBoxStateList.size} ${context.resources.getString(R.string.labelPoliciesSelected)}"
            val toast = Toast.makeText(context, pendingPoliciesText, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 150)
            toast.show()
        }
    }

    /**
     * True when no entry is false, which also holds for an empty list.
     */
    private fun isAllPolicyCheckedOrNot(): Boolean {
        return !(allCheckBoxStateList.indices).any { !allCheckBoxStateList[it] }
    }

    /**
     * Holds the row container, label and checkbox that binding styles and wires up.
     */
    inner class ChildViewHolder(contactLessCheckInPoliciesRowBinding: ContactlessCheckinPoliciesRowBinding)
        : RecyclerView.ViewHolder(contactLessCheckInPoliciesRowBinding.root) {
        val policyLayout = contactLessCheckInPoliciesRowBinding.policyLayout
        val policyText = contactLessCheckInPoliciesRowBinding.policyText
        val policyCheckBox = contactLessCheckInPoliciesRowBinding.policyCheckBox
    }
}
