package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Text of one policy or package agreement (extras policyID or agreementID, policyScreenType, siteID).
 */
class PolicyDetailsActivity : AppCompatActivity()
