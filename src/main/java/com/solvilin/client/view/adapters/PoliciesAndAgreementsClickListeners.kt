/*
 * Builds the click actions of policy and agreement rows as lambdas that capture the adapter and
 * the row item. Both go through one helper that differs only in which extra key carries the item's
 * id. The adapter's mContext serves as the Activity that starts PolicyDetailsActivity.
 */
package com.solvilin.client.view.adapters

import android.app.Activity
import android.content.Intent
import com.solvilin.client.R
import com.solvilin.client.data.response.PolicyAgreementTypeInfo
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.view.activity.PolicyDetailsActivity

// Click actions of the View buttons of PoliciesAndAgreementsAdapter's rows.

/** Opens PolicyDetailsActivity for the row's policy. */
fun viewPolicyClickListener(adapter: PoliciesAndAgreementsAdapter, item: PolicyAgreementTypeInfo): () -> Unit = {
    openPolicyDetails(adapter.mContext, IntentsConstants.POLICY_ID, item)
}

/** Opens PolicyDetailsActivity for the row's package agreement. */
fun viewAgreementClickListener(adapter: PoliciesAndAgreementsAdapter, item: PolicyAgreementTypeInfo): () -> Unit = {
    openPolicyDetails(adapter.mContext, IntentsConstants.AGREEMENT_ID, item)
}

private fun openPolicyDetails(activity: Activity, idKey: String, item: PolicyAgreementTypeInfo) {
    val intent = Intent(activity, PolicyDetailsActivity::class.java)
    intent.putExtra(idKey, item.id)
    // "policy" or "agreement": tells the details screen which of the two ids it got
    intent.putExtra(IntentsConstants.POLICY_SCREEN_TYPE, item.type)
    activity.startActivity(intent)
    // The transition override follows startActivity so it applies to this launch.
    activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
}
