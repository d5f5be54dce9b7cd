/*
 * Starts a barcode scan as soon as the screen opens and acts on the scanned text when the scanner
 * returns. onCreate reads an optional checkInType extra, configures the zxing IntentIntegrator and
 * launches the scan. The result arrives in onActivityResult. Text containing the app's deepLink
 * string goes to DeepLinkManager, any other text is forwarded as a site ID to
 * ContactLessCheckInActivity, and an empty result shows a message and closes the screen.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityQrCodeScanBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.onesignal.DeepLinkManager
import org.json.JSONException

class QRCodeScanActivity : AppCompatActivity() {

    companion object {
        const val TAG = "QRCodeScanActivity"
    }

    private lateinit var binding: ActivityQrCodeScanBinding
    private lateinit var qrScanIntegrator: IntentIntegrator
    /**
     * Empty unless the checkInType extra is supplied, and passed on unchanged to the check-in
     * screen.
     */
    var checkInType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra("checkInType")?.let {
            checkInType = it
        }

        qrScanIntegrator = IntentIntegrator(this)
        qrScanIntegrator.setOrientationLocked(false)
        qrScanIntegrator.setCameraId(0)
        qrScanIntegrator.setBeepEnabled(false)
        qrScanIntegrator.setBarcodeImageEnabled(false)
        // Launches the scanner activity, whose result comes back through onActivityResult.
        qrScanIntegrator.initiateScan()

    }

    /**
     * This is for access the siteId
     * */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those results are passed to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)
        if (result != null) {
            // A cancelled scan or a blank code ends here with a toast and the back animation.
            if (result.contents == null || result.contents.isEmpty()) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.labelQrCodeNotFount),
                    Toast.LENGTH_LONG
                ).show()
                finish()
                overridePendingTransition(
                    R.anim.activity_back_in,
                    R.anim.activity_back_out
                )
            } else {
                try {
                    if (result.contents.contains(resources.getString(R.string.deepLink)))
                        // The deep link is handed off without finishing this activity.
                        DeepLinkManager.handlePushNotificationDynamicLink(this, result.contents)
                    else {
                        val intentCheckIn = Intent(this, ContactLessCheckInActivity::class.java)
                        // The whole scanned text is sent as siteID without further parsing.
                        intentCheckIn.putExtra("siteID", result.contents)
                        intentCheckIn.putExtra("checkInType", checkInType)
                        startActivity(intentCheckIn)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                        finish()
                    }
                } catch (e: JSONException) {
                    // Only a JSONException from the hand-off is caught, and the scanned text is
                    // then logged as a JSON string.
                    e.printStackTrace()
                    LogEx.e(TAG, Gson().toJson(result.contents))
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }


}
