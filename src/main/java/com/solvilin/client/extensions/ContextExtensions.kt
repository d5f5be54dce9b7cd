/*
 * Context and Activity helpers used by the screens: colour lookup, brand status-bar colouring, the
 * Averta fonts, and the notification permission check and prompt. The Java-facing variants
 * delegate to the extension forms, and JvmName annotations keep their JVM signatures apart.
 */
package com.solvilin.client.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.solvilin.client.R

/** Request code of the notification permission prompt; no screen waits for its result. */
private const val NOTIFICATION_PERMISSION_CODE = 102

/**
 * ContextCompat.getColor resolves the colour against this context's theme on API 23 and later, and
 * throws Resources.NotFoundException for an unknown id.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Paints the status bar in the brand's primary colour. */
fun statusBarColor(activity: Activity, window: Window) {
    activity.statusBarColored(window)
}

/** Paints the status bar of [window] in the brand's primary colour. */
fun Activity.statusBarColored(window: Window) {
    // The bar colour only shows while the window draws the system bar backgrounds itself.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.parseColor(ColorHelper.primaryColor)
}

// Missing font files fall back to the system face, so text still shows.
private fun Context.loadFont(fontRes: Int): Typeface =
    ResourcesCompat.getFont(this, fontRes) ?: Typeface.DEFAULT

/**
 * A getter, not a stored value: every read calls loadFont again.
 */
val Context.avertaRegularFont: Typeface
    get() = loadFont(R.font.averta_regular)

val Context.avertaSemiBoldFont: Typeface
    // Renamed on the JVM: the two getAvertaSemiBoldFont functions below take the same name.
    @JvmName("avertaSemiBoldFontOf")
    get() = loadFont(R.font.averta_semibold)

@JvmName("getAvertaSemiBoldFontOf")
fun Context.getAvertaSemiBoldFont(): Typeface = avertaSemiBoldFont

/**
 * Java calls to getAvertaSemiBoldFont(context) reach this function, since the getter and the
 * extension were given other JVM names.
 */
fun getAvertaSemiBoldFont(context: Context): Typeface = context.avertaSemiBoldFont

/**
 * Compares with PERMISSION_GRANTED, so a denied permission gives false.
 */
fun isPermissionGranted(permission: String, context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Asks for POST_NOTIFICATIONS, which is a runtime permission from API 33 on. */
fun Activity.requestPermissionForNotification() {
    // Below API 33 nothing is requested, because notifications need no runtime permission there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            NOTIFICATION_PERMISSION_CODE
        )
    }
}
