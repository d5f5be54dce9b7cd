/*
 * Checks that PoliciesAndAgreementsAdapter words each row by its type, labels the row's button to
 * match, and opens PolicyDetailsActivity for either type. A policy row passes its ID under
 * POLICY_ID and an agreement row under AGREEMENT_ID. Both rows pass their type as
 * POLICY_SCREEN_TYPE.
 */
package com.solvilin.client.view.adapters

import android.widget.Button
import android.widget.TextView
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.PolicyAgreementTypeInfo
import com.solvilin.client.helpers.IntentsConstants
import com.solvilin.client.view.activity.PolicyDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PoliciesAndAgreementsAdapterTest {

    /**
     * Clears the static application context so it does not outlive this test.
     */
    @After
    fun tearDown() {
        OFSApplication.context = null
    }

    @Test
    fun rowsShowPolicyAndAgreementAndOpenTheirDetails() {
        val activity = plainActivity()
        val list = activity.showList(
            PoliciesAndAgreementsAdapter(
                activity, arrayListOf(
                    PolicyAgreementTypeInfo("policy", "Liability waiver", "Jan 5, 2024", "Downtown", "p1"),
                    PolicyAgreementTypeInfo("agreement", "10 Classes", "Feb 2, 2024", "Uptown", "a7")
                )
            )
        )

        val policy = list.row(0)
        // A policy row joins its name, the words agreed on, its date and its location, separated
        // by spaces.
        assertEquals(
            "Liability waiver agreed on Jan 5, 2024 Downtown",
            policy.requireViewById<TextView>(R.id.policiesAndAgreementDescription).text.toString()
        )
        val viewPolicy = policy.requireViewById<Button>(R.id.btnView)
        assertEquals("View Policy", viewPolicy.text.toString())
        viewPolicy.performClick()
        val policyIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PolicyDetailsActivity::class.java.name, policyIntent.component!!.className)
        assertEquals("p1", policyIntent.getStringExtra(IntentsConstants.POLICY_ID))
        assertEquals("policy", policyIntent.getStringExtra(IntentsConstants.POLICY_SCREEN_TYPE))

        val agreement = list.row(1)
        // An agreement row uses fixed wording in place of its name, so the package name is not
        // part of the text.
        assertEquals(
            "Package agreement signed on Feb 2, 2024 Uptown",
            agreement.requireViewById<TextView>(R.id.policiesAndAgreementDescription).text.toString()
        )
        val viewAgreement = agreement.requireViewById<Button>(R.id.btnView)
        assertEquals("View Agreement", viewAgreement.text.toString())
        viewAgreement.performClick()
        // nextStartedActivity removes each intent as it is read, so this one is the agreement's
        // and not the policy's.
        val agreementIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PolicyDetailsActivity::class.java.name, agreementIntent.component!!.className)
        assertEquals("a7", agreementIntent.getStringExtra(IntentsConstants.AGREEMENT_ID))
        assertEquals("agreement", agreementIntent.getStringExtra(IntentsConstants.POLICY_SCREEN_TYPE))
    }
}
