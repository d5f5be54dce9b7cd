/*
 * Shared helpers called from many screens. Several read OFSApplication.context and the default
 * preferences instead of taking a context, and return a neutral value (false or empty) when that
 * context is null. logoutDialog and versionCheck share the preference file: the logout clears it,
 * and with it the newest-version value that versionCheck reads, so no update is offered until that
 * value is stored again.
 */
package com.solvilin.client.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solvilin.client.OFSApplication
import com.solvilin.client.view.activity.LandingActivity

/**
 * Small app-wide helpers: network state, the session-expired logout, status snackbars, package
 * and version checks, and screen measures.
 */
object MethodHelper {

    private const val SESSION_EXPIRED_MESSAGE = "Your session has expired. Please log in again."

    /**
     * Matches "#1F2A44" and "#801F2A44"; three-digit forms such as "#FFF" and colour names are
     * rejected.
     */
    private val HEX_COLOR = Regex("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

    /** True when the active network is connected. */
    fun isConnectingToInternet(): Boolean {
        // A null application context, or a service that is not a ConnectivityManager, counts as
        // offline.
        val connectivityManager = OFSApplication.context
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // activeNetworkInfo is what Robolectric's ShadowConnectivityManager switches offline.
        @Suppress("DEPRECATION")
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Tells the member that the session has ended ([message], or a default text). On OK the stored
     * session is cleared and the landing screen starts as a new task, so Back cannot return to a
     * signed-in screen.
     */
    fun logoutDialog(activity: Activity, message: String? = null) {
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so nothing
        // is shown then.
        if (activity.isFinishing) {
            return
        }
        // The framework dialog works under any theme; the landing screen sets a non-AppCompat one.
        AlertDialog.Builder(activity)
            .setMessage(if (message.isNullOrEmpty()) SESSION_EXPIRED_MESSAGE else message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // clear removes every key in the default preferences, not only the session ones;
                // apply updates memory at once, so the landing screen already reads the empty
                // values.
                PreferenceHelper.defaultPrefs(activity).edit().clear().apply()
                val intent = Intent(activity, LandingActivity::class.java)
                // CLEAR_TASK takes effect only together with NEW_TASK; the pair removes every
                // activity of the task before the landing screen starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            .show()
    }

    /**
     * Shows [message] in a snackbar on [view] with the background colour [colorRes]. The inflater
     * stays in the signature the screens call; the snackbar builds its own view.
     */
    fun snackBarPopup(
        view: View,
        inflater: LayoutInflater,
        context: Context,
        message: String,
        @ColorRes colorRes: Int
    ) {
        // Snackbar.make walks up from view to a CoordinatorLayout or the window's content frame,
        // and throws IllegalArgumentException if it finds neither.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(ContextCompat.getColor(context, colorRes))
        snackbar.setTextColor(Color.WHITE)
        snackbar.show()
    }

    /** True when an app with [packageName] is installed on the device. */
    fun appInstalledOrNot(context: Context, packageName: String): Boolean {
        return try {
            // From Android 11 on, a package outside this app's package visibility also throws
            // NameNotFoundException and is reported as not installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * At density 3.0, 16 dp gives 48.0 px; the result is not rounded.
     */
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /** Width of the device screen in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** True for "#RRGGBB" and "#AARRGGBB", the hex forms Color.parseColor reads. */
    fun isValidHexColorCode(colorCode: String?): Boolean = colorCode != null && HEX_COLOR.matches(colorCode)

    /**
     * Compares the installed version with the newest one the backend reported for this member
     * (stored under PrefConstants.USER_APP_VERSION). Returns (update available, installed
     * version, newest version); with nothing stored there is no update.
     */
    fun versionCheck(): Triple<Boolean, String, String> {
        // Without an application context nothing can be read, so no update is reported and both
        // versions are empty.
        val context = OFSApplication.context ?: return Triple(false, "", "")
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // An empty value here makes isNewerVersion return false at once.
        val newest = PreferenceHelper.defaultPrefs(context).getString(PrefConstants.USER_APP_VERSION, null) ?: ""
        return Triple(isNewerVersion(newest, installed), installed, newest)
    }

    /** Compares dotted versions part by part as numbers, so "1.10" is newer than "1.9". */
    private fun isNewerVersion(newest: String, installed: String): Boolean {
        if (newest.isEmpty() || installed.isEmpty()) {
            return false
        }
        // A part that is not a number counts as 0, so "2-beta" compares like "0".
        val newParts = newest.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val oldParts = installed.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(newParts.size, oldParts.size)) {
            // Missing parts count as 0: "1.2" against "1.2.0" finds no difference and reports no
            // update.
            val diff = newParts.getOrElse(i) { 0 } - oldParts.getOrElse(i) { 0 }
            if (diff != 0) {
                // The first differing part decides: "1.10" against "1.9" gives 10 - 9 = 1, so an
                // update is available.
                return diff > 0
            }
        }
        return false
    }

    /**
     * Offers the newer version. Update opens the app's store page; Later (or Back) goes on with
     * [onContinue], so an update is never forced.
     */
    fun showUpdateAlert(activity: Activity, installedVersion: String, newestVersion: String, onContinue: () -> Unit) {
        // Update does not call onContinue; only Later and cancelling do, and button dismissal
        // fires no cancel, so each dialog runs onContinue at most once.
        AlertDialog.Builder(activity)
            .setTitle("Update available")
            .setMessage("Version $newestVersion of the app is available. You have version $installedVersion.")
            .setPositiveButton("Update") { _, _ ->
                val storeUri = "details?id=${activity.packageName}"
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$storeUri")))
                } catch (e: ActivityNotFoundException) {
                    // No store app: the store's web page instead.
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$storeUri"))
                    )
                }
            }
            .setNegativeButton("Later") { _, _ -> onContinue() }
            .setOnCancelListener { onContinue() }
            .show()
    }
}
