/*
 * Runs the app's entry screen, which shows a looping walkthrough video, an auto-scrolling
 * walkthrough pager or a static background image, along with Log In and Sign Up buttons. The
 * appType integer resource splits the behaviour: in EtfPod mode only settings are fetched and Sign
 * Up opens a pod-code sheet, while in other modes walkthrough feeds and sites are fetched too.
 * Server settings drive the screen. Their observer reveals the buttons and, outside EtfPod, calls
 * loadData, which picks video, pager or image from the walkthrough list. A deep link type saved in
 * preferences can route straight to login, sign-up or the pod-code sheet at creation, and the
 * video position is saved on pause and restored when the whole process returns to the foreground.
 */
package com.solvilin.client.view.activity

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import cn.refactor.library.SmoothCheckBox
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.firebase.PodSiteData
import com.solvilin.client.data.response.AccuroFitSessionDataInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.SitesListResponse
import com.solvilin.client.data.response.Walkthrough
import com.solvilin.client.databinding.ActivityLandingScreenBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.isPermissionGranted
import com.solvilin.client.extensions.requestPermissionForNotification
import com.solvilin.client.extensions.setContainedButtonLanding
import com.solvilin.client.extensions.setOutlinedButtonLanding
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.libs.medialoader.MediaLoader
import com.solvilin.client.view.adapters.WalkThroughAdapter
import com.solvilin.client.view.callbacks.EtfListener
import com.solvilin.client.view.fragment.etfpod.PodCodeBottomSheetsDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SitesViewModel
import com.solvilin.client.viewmodel.start.LandingViewModel
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Also observes the process lifecycle and implements EtfListener, whose submitPodCode stores a pod
 * site and opens sign-up; this activity is what the pod-code sheet is created with.
 */
class LandingActivity : AppCompatActivity(), LifecycleObserver, EtfListener {

    companion object {
        const val TAG = "LandingActivity"
    }

    lateinit var binding: ActivityLandingScreenBinding
    lateinit var landingViewModel: LandingViewModel
    private lateinit var sitesViewModel: SitesViewModel
    /**
     * Copied from the latest settings response; outside EtfPod mode the Sign Up button is revealed
     * only when it is true.
     */
    private var signUpAllowed = false
    /**
     * Playback position in milliseconds, saved in onPause and sought to when the app returns to
     * the foreground; reset to 0 when Log In or Sign Up is tapped so a later return starts the
     * video over.
     */
    private var currentVideoPosition = 0
    /**
     * Initialised only in the non-EtfPod branch of setupUI, so every reader (loadData,
     * showPageController, the auto-scroll task) must stay on that path; loadData replaces it with
     * a sorted copy.
     */
    private lateinit var mainWalkThroughList: ArrayList<Walkthrough>
    /**
     * Next pager index for auto-scroll, post-incremented on each tick and reset to 0 once it
     * equals the list size.
     */
    private var currentPage: Int = 0
    /**
     * Holds the single auto-scroll timer so it can be cancelled on a re-render or in onDestroy.
     */
    private var timer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingScreenBinding.inflate(layoutInflater)
        setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        setContentView(binding.root)
        // Registers on the process lifecycle, so ON_START here means the whole app came to the
        // foreground, not just this activity. onDestroy unregisters it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermissions()
        }
        // View models must exist before setupUI, which calls landingViewModel.getSettings at once
        // in EtfPod mode.
        setupViewModel()
        setupUI()

        val pref = PreferenceHelper.defaultPrefs(this)
        // A missing key becomes an empty string, so no redirect happens; only the four
        // LandingDeepLink values below are handled and any other string is ignored.
        val deepLinkType = pref.getString("deepLinkType", null) ?: ""
        if (deepLinkType.isNotEmpty()) {
            if (deepLinkType == LandingDeepLink.Login.value) {
                val userID = pref.getString("userID", null) ?: ""
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("userID", userID)
                startActivity(intent)
            } else if (deepLinkType == LandingDeepLink.Referral.value) {
                val referrerSiteId = pref.getString("referrerSiteId", null) ?: ""
                val siteName = pref.getString("referrerSiteName", null) ?: ""
                val selectedSiteCountry = pref.getString("referrerSiteCountryName", null) ?: ""
                // The referring site is stored as the recent site before SignUpActivity opens,
                // under the same recentSiteID and siteName keys that the single-site path of
                // renderSiteData writes.
                PreferenceHelper.set(pref, "recentSiteID", referrerSiteId)
                PreferenceHelper.set(pref, "siteName", siteName)
                val intent = Intent(this, SignUpActivity::class.java)
                intent.putExtra("selectedSiteCountry", selectedSiteCountry)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            } else if (deepLinkType == LandingDeepLink.EtfLanding.value) {
                // Shows the pod-code sheet over the landing screen instead of leaving it; the
                // sheet is built with this activity, which implements EtfListener.
                val podCodeBottomSheetsDialogFragment = PodCodeBottomSheetsDialogFragment.newInstance(this)
                podCodeBottomSheetsDialogFragment.show(supportFragmentManager, podCodeBottomSheetsDialogFragment.tag)
            } else if (deepLinkType == LandingDeepLink.InstuctorProfile.value) {
                val intent = Intent(this, SignUpActivity::class.java)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            }
        }
    }

    /** Check for notification permissions */
    private fun checkNotificationPermissions() {
        if (!isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS, this)) {
            this.requestPermissionForNotification()
        }
    }

    /** Setting Up View Models  */
    private fun setupViewModel() {
        // Settings
        landingViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(LandingViewModel::class.java)
        landingViewModel.settingsLiveData.observe(this, renderSettings)
        landingViewModel.settingsViewLoading.observe(this, settingsViewLoadingObserver)
        landingViewModel.settingsMessageError.observe(this, settingsMessageErrorObserver)

        // sitesViewModel is lateinit and assigned only here, so in EtfPod mode it stays unset and
        // every use of it sits behind a non-EtfPod check. Observers attached here receive values
        // only once the activity is started, which is after setupUI has created
        // mainWalkThroughList.
        if (resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) {
            // Newsfeed
            landingViewModel.walkThroughLiveData.observe(this, renderWalkThroughData)
            // Get Site
            sitesViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SitesViewModel::class.java)
            sitesViewModel.sitesLiveData.observe(this, renderSiteData)
            // Sites loading reuses the settings loading observer, so both requests drive the same
            // progress bar.
            sitesViewModel.isViewLoading.observe(this, settingsViewLoadingObserver)
            sitesViewModel.onMessageError.observe(this, sitesMessageErrorObserver)
        }
    }

    /** Basic UI Setup */
    private fun setupUI() {
        // EtfPod mode shows the static image straight away and needs only settings, whose observer
        // then makes both buttons visible.
        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            setLandingImage()
            landingViewModel.getSettings(this)
            binding.mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bgColor1))
            // Any other night-mode value matches neither branch and leaves the image view as the
            // layout set it.
            when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                // Night mode is not active, we're using the light theme
                Configuration.UI_MODE_NIGHT_NO -> {
                    binding.landingBgImageView.setImageResource(R.drawable.etf_landingbg_light)
                }

                // Night mode is active, we're using dark theme
                Configuration.UI_MODE_NIGHT_YES -> {
                    binding.landingBgImageView.setImageResource(R.drawable.etf_landingbg_dark)
                }
            }
        } else {
            // Creates the walkthrough list before any feed can arrive, since the walkthrough
            // observer and loadData both use it.
            mainWalkThroughList = arrayListOf()
            newsFeedSetUpCall()
        }

        // Log in Tapped
        binding.btnLogin.setOnSingleClickListener {
            this@LandingActivity.currentVideoPosition = 0
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_in, R.anim.activity_out
            )
        }

        // Sign Up Tapped
        binding.btnSignUp.setOnSingleClickListener {
            // In EtfPod mode sign-up needs a pod code; otherwise sites are fetched and
            // renderSiteData chooses the next screen from how many come back.
            if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
                val podCodeBottomSheetsDialogFragment = PodCodeBottomSheetsDialogFragment.newInstance(this)
                podCodeBottomSheetsDialogFragment.show(supportFragmentManager, podCodeBottomSheetsDialogFragment.tag)
            } else {
                this.currentVideoPosition = 0
                sitesViewModel.getAllSites()
            }
        }

    }

    /** Newsfeed setup  */
    private fun newsFeedSetUpCall() {
        // When connected, settings are fetched, plus the walkthrough feed when the
        // isNewsFeedAvailable flag is set. When offline, a toast and the static image are shown,
        // and settings are still requested.
        val isConnected: Boolean = MethodHelper.isConnectingToInternet()
        if (isConnected) {
            landingViewModel.getSettings(this)
            val isNewsFeedAvailable = resources.getBoolean(R.bool.isNewsFeedAvailable)
            if (isNewsFeedAvailable) {
                // Settings are fetched again once the feed arrives (see renderWalkThroughData), so
                // loadData then runs with a filled list.
                landingViewModel.getFeeds(this)
            } else {
                setLandingImage()
                landingViewModel.getSettings(this)
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            setLandingImage()
            landingViewModel.getSettings(this)
        }
    }

    /* *** Update UI *** */
    /** Render Landing View Model data*/
    private val renderSettings =
        Observer<SettingsInfo?> { response ->
            if (response != null) {
                LogEx.d(TAG, "Settings info $response")
                signUpAllowed = response.signupAllowed
                // EtfPod mode shows Sign Up regardless of signUpAllowed. Otherwise Log In always
                // appears and Sign Up only when allowed, and loadData picks the background from
                // the walkthrough list held at that moment.
                if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
                    binding.btnLogin.visibility = View.VISIBLE
                    setOutlinedButtonLanding(binding.btnLogin)
                    binding.btnSignUp.visibility = View.VISIBLE
                    setContainedButtonLanding(binding.btnSignUp)
                } else {
                    loadData()
                    binding.btnLogin.visibility = View.VISIBLE
                    setOutlinedButtonLanding(binding.btnLogin)
                    if (signUpAllowed) {
                        binding.btnSignUp.visibility = View.VISIBLE
                        setContainedButtonLanding(binding.btnSignUp)
                    }
                }
            }
        }

    /** Render Walkthrough data*/
    private val renderWalkThroughData =
        Observer<ArrayList<Walkthrough>> { walkThroughList ->
            if (walkThroughList != null) {
                // Replaces the contents in place, keeping the same list object, then re-requests
                // settings so renderSettings calls loadData after the list is filled.
                this.mainWalkThroughList.clear()
                this.mainWalkThroughList.addAll(walkThroughList)
                landingViewModel.getSettings(this)
            }
        }

    /** Render Site data*/
    private val renderSiteData = Observer<SitesListResponse> { sitesResponse ->
        LogEx.d(TAG, "site data $sitesResponse")
        sitesResponse?.let {
            // Routes by count. No sites gives a toast; exactly one is saved as the recent site
            // with siteCount 1 and opens SignUpActivity directly; two or more open SitesActivity
            // with siteListRows as Gson JSON and the siteList size as the count.
            if (it.siteList.size == 0) {
                Toast.makeText(this, "No Sites Found", Toast.LENGTH_SHORT).show()
            } else if (it.siteList.size == 1) {
                val pref = PreferenceHelper.defaultPrefs(this)
                PreferenceHelper.set(pref, "recentSiteID", it.siteList[0].siteID)
                PreferenceHelper.set(pref, "siteCount", 1)
                PreferenceHelper.set(pref, "siteName", it.siteList[0].siteName)
                val intent = Intent(this, SignUpActivity::class.java)
                intent.putExtra("selectedSiteCountry", it.siteList[0].siteCountry)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            } else {
                val gson = Gson()
                val siteListJson = gson.toJson(it.siteListRows)
                val intent = Intent(this, SitesActivity::class.java)
                intent.putExtra("siteList", siteListJson)
                intent.putExtra("siteListCount", it.siteList.size)
                startActivity(intent)
                overridePendingTransition(
                    R.anim.activity_in,
                    R.anim.activity_out
                )
            }
        }
    }

    /* ***** Settings ******** */
    private val settingsViewLoadingObserver =
        Observer<Boolean> { isViewLoading ->
            LogEx.d(TAG, "isViewLoading $isViewLoading")
            // Shared by the settings and sites loading streams, so whichever reports last decides
            // whether the bar shows.
            if (isViewLoading) {
                binding.progressBar.visibility = android.view.View.VISIBLE
            } else {
                binding.progressBar.visibility = android.view.View.GONE
            }
        }

    private val settingsMessageErrorObserver = Observer<NetworkResponseErrorInfo> { errorInfo ->
        LogEx.d(TAG, "error $errorInfo")

        // errorType is an ordinal index into NetworkResponseErrorType, so it must lie within the
        // enum's range; any kind not listed below is ignored.
        val errorType = NetworkResponseErrorType.entries[errorInfo.errorType]
        when (errorType) {
            // With no connection the screen falls back to the static image and shows both buttons
            // without checking signUpAllowed, so the user can still leave the landing screen.
            NetworkResponseErrorType.NoConnection -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                setLandingImage()
                binding.btnLogin.visibility = View.VISIBLE
                binding.btnSignUp.visibility = View.VISIBLE
                setOutlinedButtonLanding(binding.btnLogin)
                setContainedButtonLanding(binding.btnSignUp)
            }

            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }

            NetworkResponseErrorType.NoData -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }

            NetworkResponseErrorType.LogOut -> {
                // A logout error here opens the logout dialog, while the sites observer only shows
                // a toast for the same kind.
                MethodHelper.logoutDialog(this, errorInfo.errorDescription)
            }

            else -> {}
        }
    }

    /** Site Error Observer*/
    private val sitesMessageErrorObserver = Observer<NetworkResponseErrorInfo> { errorInfo ->
        LogEx.d(TAG, "error $errorInfo")
        // Uses the same ordinal lookup as the settings observer but only ever shows a toast,
        // leaving the layout and buttons untouched.
        val errorType = NetworkResponseErrorType.values()[errorInfo.errorType]
        when (errorType) {
            NetworkResponseErrorType.NoConnection -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }

            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }

            NetworkResponseErrorType.NoData -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }

            NetworkResponseErrorType.LogOut -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }

            else -> {}
        }
    }

    /**
     * Chooses the background once settings arrive. With walkthrough entries it plays the first mp4
     * found, or shows the pager when none is a video; with no entries it shows the static image.
     */
    private fun loadData() {
        if (this.mainWalkThroughList.size > 0) {
            // Sorting by order happens first, so with orders 3, 1, 2 the list becomes 1, 2, 3, and
            // the mp4 search and the pager both follow that order.
            val playlist: ArrayList<Walkthrough> = ArrayList(this.mainWalkThroughList.sortedBy { it.order })
            this.mainWalkThroughList = playlist
            // First walkthrough entry whose media is an mp4 video
            var mediaID = ""
            for (walkthrough in mainWalkThroughList) {
                // The check reads only the URI's last path segment. A null segment becomes the
                // text null through the string template, so it fails the check instead of
                // throwing.
                if (walkthrough.mediaID.isNotEmpty() && "${Uri.parse(walkthrough.mediaID).lastPathSegment}".contains(".mp4")) {
                    mediaID = walkthrough.mediaID
                    break
                }
            }

            if (mediaID.isNotEmpty()) {
                setLandingVideo(mediaID)
            } else {
                showPageController()
            }
        } else {
            setLandingImage()
        }
    }

    private fun setLandingVideo(mediaID: String) {
        try {
            // Alpha 75 of 255 gives a dark, mostly see-through strip behind the buttons over the
            // video; the pager and image paths set it back to white.
            binding.btmLayout.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.black), 75))
            // Loading is shown until the video is prepared or fails; every failure path turns it
            // off and falls back to showPageController.
            landingViewModel.isLoading(true)
            binding.landingBgImageView.visibility = View.INVISIBLE
            binding.landingLogoLayout.visibility = View.INVISIBLE
            binding.viewPagerLayout.visibility = View.INVISIBLE
            // The video plays from the URL that MediaLoader's getProxyUrl returns for mediaID, not
            // from mediaID directly.
            val videoPath = MediaLoader.getInstance(this).getProxyUrl(mediaID)
            val mediaController = MediaController(this)
            mediaController.hide()
            binding.videoView.setVideoURI(Uri.parse(videoPath))
            binding.videoView.setOnPreparedListener {
                try {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The loading flag and the video layout are changed on the main thread,
                        // the thread views must be touched on.
                        withContext(Dispatchers.Main) {
                            landingViewModel.isLoading(false)
                            binding.videoLayout.visibility = View.VISIBLE
                        }
                    }
                    // Looping on the prepared player keeps the video repeating.
                    it.isLooping = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    landingViewModel.isLoading(false)
                    showPageController()
                }
            }

            binding.videoView.setOnCompletionListener {
            }

            // Returning true marks the error handled, so VideoView shows no error dialog and does
            // not call the completion listener; the pager takes over instead.
            binding.videoView.setOnErrorListener { _, _, _ ->
                landingViewModel.isLoading(false)
                showPageController()
                return@setOnErrorListener true
            }

            binding.videoView.requestFocus()
            binding.videoView.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            landingViewModel.isLoading(false)
            showPageController()
        }
    }

    /**
     * Shows the auto-scrolling walkthrough pager and hides the image, logo and video; an empty
     * list falls back to the static image.
     */
    private fun showPageController() {
        if (mainWalkThroughList.size > 0) {
            binding.landingBgImageView.visibility = View.INVISIBLE
            binding.landingLogoLayout.visibility = View.INVISIBLE
            binding.viewPagerLayout.visibility = View.VISIBLE
            binding.videoLayout.visibility = View.INVISIBLE

            // Recolours the indicator dots: unselected dots gray, the selected dot the secondary
            // colour from ColorHelper, which must be a string that Color.parseColor accepts.
            val defaultDotDrawable = ContextCompat.getDrawable(this, R.drawable.default_dot) as LayerDrawable?
            val defaultDot = defaultDotDrawable?.findDrawableByLayerId(R.id.defaultDot)
            (defaultDot as GradientDrawable).setColor(Color.GRAY)

            val selectedDotDrawable = ContextCompat.getDrawable(this, R.drawable.selected_dot) as LayerDrawable?
            val selectedDot = selectedDotDrawable?.findDrawableByLayerId(R.id.selectedDot)
            (selectedDot as GradientDrawable).setColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.viewPager.adapter = WalkThroughAdapter(this, mainWalkThroughList)
            // The tab callback sets nothing, so the tab row only mirrors the pager's page count
            // and position as dots.
            TabLayoutMediator(
                binding.intoTabLayout,
                binding.viewPager
            ) { _: TabLayout.Tab, _: Int -> }.attach()
            viewPagerAutoScroll()
            binding.btmLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            setLandingImage()
        }
    }

    /**
     * Static image fallback. Outside EtfPod it also shows the logo layout, shows the logo itself
     * only when the landingLogo flag is true, and resets the bottom strip to white; in every mode
     * the pager and video are hidden.
     */
    private fun setLandingImage() {
        if (resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) {
            if (resources.getBoolean(R.bool.landingLogo) != true) {
                binding.landingLogo.visibility = View.GONE
            } else {
                binding.landingLogo.visibility = View.VISIBLE
            }
            binding.landingLogoLayout.visibility = View.VISIBLE
            binding.btmLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }

        binding.landingBgImageView.visibility = View.VISIBLE
        binding.viewPagerLayout.visibility = View.INVISIBLE
        binding.videoLayout.visibility = View.INVISIBLE
    }

    private fun viewPagerAutoScroll() {
        // A Handler made here binds to the main thread's looper, since this runs from UI code; the
        // timer task posts through it because TimerTask runs on the timer's own thread.
        val handler = Handler()
        // One scroller a screen: a second walkthrough render replaces it, and onDestroy cancels it.
        timer?.cancel()
        val timer = Timer().also { this.timer = it }
        // Moves the walkthrough pager to the next page, wrapping around at the end
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    if (currentPage == mainWalkThroughList.size) {
                        currentPage = 0
                    }
                    // Example with three pages: ticks show 0, 1 and 2, then currentPage reaches 3
                    // and resets, so the next tick shows 0. The first tick comes 500 ms after
                    // scheduling, then one every 10 seconds.
                    binding.viewPager.setCurrentItem(currentPage++, true)
                }
            }
        }, 500, 10000)
    }

    /* ************** Lifecycle Events ************** */
    override fun onResume() {
        super.onResume()
        // Playback restarts on every resume without seeking; the saved position is applied in
        // onAppForegrounded instead.
        binding.videoView.requestFocus()
        binding.videoView.start()
        Log.d("lifecycle", "onResume invoked")
    }

    override fun onPause() {
        super.onPause()
        // Saves the position for onAppForegrounded to seek to.
        currentVideoPosition = binding.videoView.currentPosition
        Log.d("lifecycle", "onPause invoked")
    }

    /**
     * Fired by the process lifecycle when the app returns to the foreground; seeks to the position
     * saved in onPause before restarting.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        binding.videoView.requestFocus()
        binding.videoView.seekTo(currentVideoPosition)
        binding.videoView.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
    }

    /**
     * The default back handling runs first. finishAffinity then also finishes every activity below
     * this one in the task with the same affinity, so back leaves the app rather than returning to
     * an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finishAffinity()
    }

    override fun onStart() {
        super.onStart()
        Log.d("lifecycle", "onStart invoked")
    }

    override fun onStop() {
        super.onStop()
        Log.d("lifecycle", "onStop invoked")
    }

    override fun onRestart() {
        super.onRestart()
        Log.d("lifecycle", "onRestart invoked")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops further posts to the pager, and removing the process observer
        // stops foreground events from reaching a destroyed screen.
        timer?.cancel()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        Log.d("lifecycle", "onDestroy invoked")
    }




    /* ***** Etf Listener ****** */
    override fun submitPodCode(siteId: String, siteData: PodSiteData) {
        // Saves the chosen pod site as the sole recent site (siteCount 1), with its full data as
        // Gson JSON plus pod code and region, then opens SignUpActivity with the site's country,
        // like the single-site path of renderSiteData.
        val pref = PreferenceHelper.defaultPrefs(this)

        val gson = Gson()
        val siteDataJson = gson.toJson(siteData)
        PreferenceHelper.set(pref, "siteData", siteDataJson)
        PreferenceHelper.set(pref, "recentSiteID", siteId)
        PreferenceHelper.set(pref, "siteName", siteData.siteName)
        PreferenceHelper.set(pref, "siteCount", 1)
        PreferenceHelper.set(pref, "podCode", siteData.podCode)
        PreferenceHelper.set(pref, "siteRegion", siteData.regionName)
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("selectedSiteCountry", siteData.countryName)
        startActivity(intent)
        overridePendingTransition(
            R.anim.activity_in,
            R.anim.activity_out
        )
    }

    /**
     * The remaining EtfListener callbacks have no action on this screen.
     */
    override fun onSelectItem(isHistoryItem: Boolean, etfPdSessionDataInfo: AccuroFitSessionDataInfo) {
    }

    override fun selectedBleDevice(deviceBleName: String) {
    }

    override fun onPodSlotRecyclerClick(isSelected: Boolean, podSlotInfo: PrivateInstructorTimesInfo, textView: TextView) {
    }

    override fun onPodSlotViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {
    }

    override fun openPodScanScreen() {
    }

    /* ***** Etf Listener End ****** */
}
