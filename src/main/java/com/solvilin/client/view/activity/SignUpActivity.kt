package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Sign up at the site stored as recentSiteID (extra selectedSiteCountry).
 */
class SignUpActivity : AppCompatActivity()
