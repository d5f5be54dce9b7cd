package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Detail and checkout of one package on sale (extras packageID, siteID, challengeId, screenType,
 * challengeInfo).
 */
class BuyPackageDetailActivity : AppCompatActivity()
