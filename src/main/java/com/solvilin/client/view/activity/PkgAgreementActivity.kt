package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Signs a package's agreement (extras packageID, packageSubscriptionID, siteID, pkgScreenMode,
 * packageValidCredit); the caller waits for RESULT_OK with packageValidCredit.
 */
class PkgAgreementActivity : AppCompatActivity()
