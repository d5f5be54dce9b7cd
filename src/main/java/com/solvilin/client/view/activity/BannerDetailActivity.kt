/*
 * Shows one web page, passed in by intent extras, inside a WebView with a progress bar and a
 * toolbar title. onCreate blocks all touches and reads the link, title and screen type, and then
 * setupUI configures the WebView and starts the load. When the page finishes, MyWebViewClient
 * clears the touch block and hides the progress bar. progressFlag is shared between the two: while
 * it is true the back button is ignored, and for the Infinity screen type it stays true until
 * onPageFinished. Links tapped inside the page are sent to a PDF viewer tab, the Play Store or an
 * installed app, or are loaded in place.
 */
package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityBannerDetailBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper

class BannerDetailActivity : AppCompatActivity() {

    companion object {
        const val TAG = "BannerDetailActivity"
    }

    private lateinit var binding: ActivityBannerDetailBinding
    /**
     * True while back presses must be ignored. It is set in onCreate and cleared either right
     * after loadUrl for non-Infinity pages or in onPageFinished.
     */
    private var progressFlag = false
    private lateinit var webSettings: WebSettings
    /**
     * These stay empty when the matching extra is absent, and an empty screenType counts as
     * non-Infinity in setupUI.
     */
    private var url = ""
    private var title = ""
    private var screenType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBannerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Block touches until the page has finished loading
        progressFlag = true
        // Only MyWebViewClient.onPageFinished clears this flag.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        // Must run before setupUI, which reads url, title and screenType.
        setUpIntent()

        setupUI()

    }

    private fun setUpIntent() {
        intent.getStringExtra("bannerLink")?.let { url = it }
        intent.getStringExtra("screenType")?.let { screenType = it }
        intent.getStringExtra("title")?.let { title = it }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupUI() {

        /*** WEBVIEW set-up**/
        binding.progressBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor1))
        binding.progressBar.visibility = View.VISIBLE
        binding.toolBarTitle.text = title
        webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true

        // Every screen type except Infinity starts with an empty history and cache. It also gets
        // DOM storage, database storage and a ban on mixed HTTP content inside HTTPS pages.
        // Infinity keeps the WebView defaults for these.
        if (screenType != "Infinity") {
            binding.webView.clearHistory()
            binding.webView.clearCache(true)
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            binding.webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Installed before loadUrl so that the client receives the callbacks for this first load,
        // including the onPageFinished that unblocks touches.
        binding.webView.webViewClient = MyWebViewClient(this, binding)
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor1))

        if (screenType == "Infinity") {
            // Infinity pages send the stored clientID as a ClientId header, or an empty string
            // when none is saved, together with a Method header of GET.
            val preferences =
                PreferenceHelper.defaultPrefs(OFSApplication.context)
            val clientID = preferences.getString("clientID", null) ?: ""
            val header: MutableMap<String, String> = HashMap()
            header["ClientId"] = clientID
            header["Method"] = "GET"
            binding.webView.loadUrl(url, header)
        } else {
            if (url.contains("pdf"))
                binding.webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
            else
                binding.webView.loadUrl(url)
            // Back is allowed again as soon as the load is requested here, while touches stay
            // blocked until the page finishes.
            progressFlag = false
        }

        // Algorithmic darkening exists only from API 33, so older versions skip this block. The
        // isDarkLightTheme resource selects the mode: 0 turns darkening off, 1 turns it on, and 2
        // follows the system night mode. Under 2, an undefined night mode or any other resource
        // value leaves the setting unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (resources.getInteger(R.integer.isDarkLightTheme)) {
                0 -> {
                    LogEx.d(TAG, "Force Light Theme")
                    webSettings.isAlgorithmicDarkeningAllowed = false
                }

                1 -> {
                    LogEx.d(TAG, "Force Dark Theme")
                    webSettings.isAlgorithmicDarkeningAllowed = true
                }

                2 -> {
                    LogEx.d(TAG, "Default System Theme")
                    when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_NO -> {
                            webSettings.isAlgorithmicDarkeningAllowed = false
                        }

                        Configuration.UI_MODE_NIGHT_YES -> {
                            webSettings.isAlgorithmicDarkeningAllowed = true
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar home button finishes the screen with the back animation, and super is still
        // called afterwards.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
    }


    //handle back button's click listener
    override fun onBackPressed() {
        // Ignored while progressFlag is true, so an Infinity page cannot be left before it has
        // loaded.
        if (!progressFlag) {
            super.onBackPressed()
            backPressed()
        }
    }

    /**
     * Finishes the activity and plays the reverse slide animations. Both the toolbar home button
     * and the back button use it.
     */
    fun backPressed() {
        this.finish()
        this.overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    /**
     * Nested rather than inner, so it receives the activity and binding explicitly. It can still
     * set the activity's private progressFlag in onPageFinished.
     */
    class MyWebViewClient(
        private val activity: Activity,
        private val binding: ActivityBannerDetailBinding
    ) :
        WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request gives the string null, which matches no branch below, so the method
            // returns false.
            val webViewUrl = request?.url.toString()
            LogEx.d("WebView URL 111== ", webViewUrl)
            // Links containing pdf open outside the WebView, in a Chrome custom tab that shows the
            // Google Docs viewer with the link encoded as its url parameter.
            if (webViewUrl.contains("pdf")) {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(false)
                val intentCustomTab = builder.build()
                intentCustomTab.intent.setPackage("com.android.chrome")
                val googleStr =
                    "https://docs.google.com/gview?embedded=true&url=${Uri.encode(webViewUrl)}"
                intentCustomTab.launchUrl(activity, Uri.parse(googleStr))
            } else if (webViewUrl.contains("https://") || webViewUrl.contains("http://")) {
                /** HANDLE URL FOR PLAY STORE */
                if (webViewUrl.contains("play.google.com/store/apps/details")) {
                    val splitLink =
                        webViewUrl.split("play.google.com/store/apps/details")
                    if (splitLink.size >= 2) {
                        val urlParameter = splitLink[1].split("&")
                        if (urlParameter.isNotEmpty()) {
                            val urlQuery =
                                urlParameter[0].replace("%3D", "=").replace("%3F", "?")
                            val packageName = urlQuery.split("=")[1]
                            // An installed app is launched directly and this screen stays open.
                            // Otherwise the store page opens with the same query and this activity
                            // finishes.
                            if (MethodHelper.appInstalledOrNot(activity, packageName)) {
                                activity.startActivity(
                                    activity.packageManager.getLaunchIntentForPackage(packageName)
                                )
                            } else {
                                val playStoreUrl =
                                    "https://play.google.com/store/apps/details$urlQuery"
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(playStoreUrl)
                                    )
                                )
                                activity.finish()
                            }
                            // True stops the WebView from loading the store link itself.
                            return true
                        } else {
                            // Default load the url in webView or you may close the webView
                            if (view != null) {
                                view.loadUrl(webViewUrl)
                            }
                        }
                    } else {
                        // Default load the url in webView or you may close the webView
                        if (view != null) {
                            view.loadUrl(webViewUrl)
                        }
                    }
                } else {
                    // Default load the url in webView or you may close the webView
                    if (view != null) {
                        view.loadUrl(webViewUrl)
                    }
                }
                // Other web links are loaded explicitly with loadUrl, and true is returned so that
                // the WebView does not also load them itself.
                return true
            }
            // Links that are neither HTTP nor HTTPS and contain no pdf are left to the WebView's
            // own handling.
            return false
        }

        // shouldOverrideUrlLoading method is used for
        // showing webpage inside your own WebView
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            // Older Android versions call this String overload instead of the request-based one.
            // It loads every link in place, with no PDF or store routing.
            webView.loadUrl(url)
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Errors are only logged; the progress bar and the touch block are changed solely in
            // onPageFinished.
            Log.d(TAG, "$error")
        }

        // this will be called on page loading finish
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The Infinity page blocks back until it has loaded.
            (activity as? BannerDetailActivity)?.progressFlag = false

            // Re-enables the touches blocked in onCreate and hides the progress bar for every
            // screen type.
            activity.window.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.progressBar.visibility = View.GONE
        }
    }

}
