package com.solvilin.client.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Log in (extra userID from a login deep link, may be absent).
 */
class LoginActivity : AppCompatActivity()
