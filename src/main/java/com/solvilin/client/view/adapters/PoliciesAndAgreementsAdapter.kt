/*
 * Binds each PolicyAgreementTypeInfo to a row whose description ends with the site name in a
 * semi-bold typeface and whose button opens the policy or agreement. Block app builds first get
 * their own caps, colors and divider background, then every build applies the rounded outline and
 * the secondary text color. The item's type picks both the description string and the click
 * listener factory, and each factory is passed this adapter and the item.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.PolicyAgreementTypeInfo
import com.solvilin.client.databinding.PoliciesAndAgreementsItemBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener

class PoliciesAndAgreementsAdapter(
    val mContext: Activity,
    private var policiesAgreementList: ArrayList<PolicyAgreementTypeInfo>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "PoliciesAndAgreementsAdapter"
    }

    inner class ChildViewHolder(private val policiesAndAgreementsItemBinding: PoliciesAndAgreementsItemBinding ) : RecyclerView.ViewHolder(policiesAndAgreementsItemBinding.root) {
          fun bind(item: PolicyAgreementTypeInfo) {

              // Compares the app type integer resource with the Block ordinal, so this styling
              // depends on the resource matching the enum order.
              if (mContext.resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                  policiesAndAgreementsItemBinding.btnView.isAllCaps = true
                  policiesAndAgreementsItemBinding.btnView.setTextColor(ContextCompat.getColor(mContext,R.color.blockBgColor2))
                  policiesAndAgreementsItemBinding.view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.blockDarkGrey1))
              }


              val strokeWidth = 2
              // Outlined drawable with a 2 stroke width, border and background colors, and a
              // corner value of 50f.
              policiesAndAgreementsItemBinding.btnView.setRectangleOutlinedDrawable(
                  strokeWidth, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1),50f)
              // This runs after the Block branch, so the secondary color is the button text color
              // in every app type.
              policiesAndAgreementsItemBinding.btnView.setTextColor(Color.parseColor(ColorHelper.getSecondaryColor()))



              // Exact, case-sensitive match. A type other than "policy" or "agreement" leaves the
              // description, button text and listener as the holder last had them.
              if (item.type == "policy") {

                  val agreedOn = mContext.resources.getString(R.string.labelAgreedOn, item.name, item.date)
                  val gymName = item.siteName
                  val spannableString = SpannableString("$agreedOn $gymName")
                  val typeface: Typeface = getAvertaSemiBoldFont(mContext)
                  // The span starts one character past the label, skipping the joining space, and
                  // runs to the end. A 20-character label with site "Main" gives a 25-character
                  // string and a span over 21..25, which covers just "Main".
                  spannableString.setSpan(CustomTypefaceSpan("", typeface), agreedOn.length + 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                  policiesAndAgreementsItemBinding.policiesAndAgreementDescription.text = spannableString
                  policiesAndAgreementsItemBinding.btnView.text = mContext.resources.getString(R.string.btnViewPolicy)
                  // Rebinding sets a new listener, replacing the one from the item the holder
                  // showed before.
                  policiesAndAgreementsItemBinding.btnView.setOnSingleClickListener(viewPolicyClickListener(this@PoliciesAndAgreementsAdapter, item))
              }
              else if (item.type == "agreement") {

                  // Built like the policy branch, but the label is formatted from the date alone.
                  val agreementOnValue = mContext.resources.getString(R.string.labelPackageAgreement, item.date)
                  val gymName = item.siteName
                  val spannableString = SpannableString("$agreementOnValue $gymName")
                  val typeface: Typeface = getAvertaSemiBoldFont(mContext)
                  spannableString.setSpan(
                      CustomTypefaceSpan("", typeface),
                      agreementOnValue.length + 1,
                      spannableString.length,
                      Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                  )
                  policiesAndAgreementsItemBinding.policiesAndAgreementDescription.text = spannableString

                  policiesAndAgreementsItemBinding.btnView.text = mContext.resources.getString(R.string.btnViewAgreement)
                  policiesAndAgreementsItemBinding.btnView.setOnSingleClickListener(viewAgreementClickListener(this@PoliciesAndAgreementsAdapter, item))

              }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        val binding = PoliciesAndAgreementsItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ChildViewHolder(binding)
    }

    /**
     * Position indexes the list directly, so the list must keep the size getItemCount reported.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = policiesAgreementList[position]
        (holder as ChildViewHolder).bind(item)

    }

    override fun getItemCount(): Int {
        return policiesAgreementList.size
    }
}
