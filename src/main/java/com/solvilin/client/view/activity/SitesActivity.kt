package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Site picker before sign-up (extras siteList, the sites as JSON, and siteListCount).
 */
class SitesActivity : AppCompatActivity()
