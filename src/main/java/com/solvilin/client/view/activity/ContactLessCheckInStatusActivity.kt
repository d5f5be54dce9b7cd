package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The result of a contactless check-in; opened with checkInStatus and checkInStatusColor.
 */
class ContactLessCheckInStatusActivity : AppCompatActivity()
