package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Lists the packages that can be bought for a session type (extra sessionTypeID).
 */
class BuyPackageActivity : AppCompatActivity()
