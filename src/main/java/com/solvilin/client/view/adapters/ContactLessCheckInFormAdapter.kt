/*
 * Renders a contactless check-in form as a list of single-choice questions and writes each answer
 * back as it is chosen. The form list, the postFields map and the view model are shared with the
 * caller. Each click updates the item's fieldValue and isCheckIn, puts the option in postFields,
 * and passes the whole list to validateForm, so the caller sees answers without reading the views.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.data.response.ContactLessFormInfo
import com.solvilin.client.databinding.ContactlessCheckinFormRowBinding
import com.solvilin.client.viewmodel.home.ContactLessCheckInViewModel

/**
 * Binds one row per form question with a radio button per choice. A choice stores the answer in
 * the item and in postFields under the field's name, and asks the view model to validate the form.
 */
class ContactLessCheckInFormAdapter(
    private val contactLessFormList: ArrayList<ContactLessFormInfo>,
    val context: Context,
    private val postFields: HashMap<String, Any>,
    private val viewModel: ContactLessCheckInViewModel
) : RecyclerView.Adapter<ContactLessCheckInFormAdapter.ChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = ContactlessCheckinFormRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return contactLessFormList.size
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val formInfo = contactLessFormList[position]
        holder.questionText.text = formInfo.fieldLabel
        // A recycled row may hold another question's choices.
        holder.answerRadioGroup.removeAllViews()
        formInfo.fieldOptions.forEach { option ->
            val radioButton = RadioButton(context)
            radioButton.text = option
            holder.answerRadioGroup.addView(radioButton)
            // Only the option equal to the stored fieldValue is checked. A null or unmatched value
            // leaves the question unanswered on screen.
            radioButton.isChecked = option == formInfo.fieldValue
            // A click listener, so restoring the checked state above does not count as an answer.
            radioButton.setOnClickListener {
                formInfo.fieldValue = option
                // isCheckIn is true only when the chosen option is one of the item's
                // checkInOptions. Choosing another option clears it.
                formInfo.isCheckIn = option in formInfo.checkInOptions
                // postFields is keyed by fieldName, so a later choice on the same question
                // replaces the earlier one.
                postFields[formInfo.fieldName] = option
                viewModel.validateForm(contactLessFormList)
            }
        }
    }

    inner class ChildViewHolder(binding: ContactlessCheckinFormRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val questionText = binding.questionText
        val answerRadioGroup = binding.answerRadioGroup
    }
}
