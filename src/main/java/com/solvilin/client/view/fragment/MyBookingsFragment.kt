/*
 * Shows the user's bookings in a list grouped into sections by session date, with tabs for all
 * bookings, own bookings and bookings that carry a buddy ID, and keeps stored calendar rows in
 * step with the booked entries. A load starts in setupCall, which asks MyBookingsViewModel for
 * bookings. Its LiveData hands the list to renderMyBookingInfo, which refills myBookingList and
 * calls setData. setData builds the date sections, reconciles calendar rows through saveEvent and
 * draws the current tab through myBookingFilterTabData and settingAdapter. Two more observers
 * handle loading and errors: they block touches while loading and swap the list for a shared empty
 * or no-connection layout. The tab choice lives in two fields: myBookingTabFilter is read once per
 * redraw and then cleared, while pullToMyBookingTabFilter keeps the last tab so that reloads can
 * restore it.
 */
package com.solvilin.client.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.databinding.FragmentMybookingsBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.isPermissionGranted
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColored
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.checkMyBookingEventExistsInCalender
import com.solvilin.client.helpers.deleteEventFromCalendar
import com.solvilin.client.helpers.updateCalendarEvent
import com.solvilin.client.helpers.updateEventsInCalender
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.view.activity.BrandDisplayType
import com.solvilin.client.view.adapters.MyBookingsAdapter
import com.solvilin.client.view.callbacks.SwitchFragmentListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.MyBookingsViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The host activity must implement SwitchFragmentListener. onCreateView must have run before any
 * observer fires, because every observer uses rootView and the bindings.
 */
class MyBookingsFragment : Fragment() {
    private lateinit var viewModel: MyBookingsViewModel

    /**
     * Holds the site configuration parsed from stored JSON in initComponents. showNoBookings reads
     * its three explore flags to decide whether to offer the explore button.
     */
    lateinit var siteDetailsInfo: SiteDetailsInfo

    private lateinit var sectionAdapter: SectionedRecyclerViewAdapter
    /**
     * Holds the full, unfiltered result of the last successful load. Every tab filter is derived
     * from it, so switching tabs redraws from memory and makes no network call.
     */
    private lateinit var myBookingList: ArrayList<MyBookingInfo>

    private lateinit var rootView: FragmentMybookingsBinding

    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding

    private var pullToRefresh = false

    /**
     * Holds the loaded bookings whose bookingStatus is "booked". saveEvent treats this as the
     * wanted set of calendar rows, so it is reset before each reload and on the NoData error.
     */
    internal lateinit var calEvents: List<MyBookingInfo>

    /**
     * Collects every Rx subscription made for reading, inserting, updating and deleting stored
     * calendar rows.
     */
    private val disposable = CompositeDisposable()

    private var switchFragmentListener: SwitchFragmentListener? = null

    /**
     * Holds the tab to apply on the next redraw: "" for all bookings, "myBookings" or
     * "bookABuddy". myBookingFilterTabData clears it after every use.
     */
    private var myBookingTabFilter = ""
    /**
     * Holds the last tab the user tapped. Swipe, try again and the reload on show copy it back
     * into myBookingTabFilter before loading.
     */
    private var pullToMyBookingTabFilter = ""

    /**
     * Holds the distinct digitalSessionDate values in the order they first appear in
     * myBookingList. Each value can become one section header.
     */
    private var myBookingsSectionsList = ArrayList<String?>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is cast to the listener. Its only use here is switching to the explore
        // tab from the empty-bookings screen.
        switchFragmentListener = context as SwitchFragmentListener?
    }

    companion object {
        const val TAG = "MyBookingsFragment"

        private const val TITLE = "title"

        /**
         * Stores the title as a Serializable under TITLE, and onCreate reads it back from the
         * arguments.
         */
        fun newInstance(title: String?) = MyBookingsFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(TITLE, title)
            arguments = bundle
        }
    }

    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getSerializable(TITLE) as String?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = FragmentMybookingsBinding.inflate(layoutInflater, container, false)
        // Binds the shared empty and no-connection views found under the bookings layout's root,
        // so both states are shown by changing visibility rather than swapping layouts.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(rootView.root)
        // The order matters. initComponents creates the lists, the adapter and siteDetailsInfo
        // that the observers use. The view model and its observers must exist before setupCall
        // starts a load. Click handlers are attached last.
        initComponents(rootView, activity!!)
        setupViewModel()
        setupCall()
        setClickEvents(rootView, activity!!)
        return rootView.root
    }

    //region Ui Init
    private fun initComponents(rootView: FragmentMybookingsBinding, activity: Activity) = with(rootView) {
        //Toolbar setup
        toolbar.title = ""

        //Status bar setup
        activity.statusBarColored(activity.window)

        //Toolbar
        toolbar.setBackgroundColor(Color.parseColor(ColorHelper.primaryColor))
        myBookings.setTextColor(ContextCompat.getColor(activity, R.color.white))

        //Layout initialization
        allBookingLayout.setRectangleContainedDrawable(
            Color.parseColor(ColorHelper.secondaryColor),
            12f
        )
        // The all-bookings tab starts filled with the secondary color and the other two start
        // outlined, which matches the empty starting filter. setClickEvents repeats this pattern
        // for whichever tab is tapped.
        myBookingsLayout.setRectangleOutlinedDrawable(
            3,
            activity.getColorCompat(R.color.borderColor),
            activity.getColorCompat(R.color.bgColor1),
            12f
        )
        bookedABuddyLayout.setRectangleOutlinedDrawable(
            3,
            activity.getColorCompat(R.color.borderColor),
            activity.getColorCompat(R.color.bgColor1),
            12f
        )

        //Initializing variables
        calEvents = listOf()
        // Every created view starts from empty state. renderMyBookingInfo fills these collections
        // once data arrives.
        myBookingList = arrayListOf()
        sectionAdapter = SectionedRecyclerViewAdapter()
        myBookingsSectionsList = arrayListOf()

        //Setting up recycler view
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerViewMyBookings.layoutManager = mLayoutManager
        recyclerViewMyBookings.itemAnimator = DefaultItemAnimator()

        //Getting brand config info
        val prefs = PreferenceHelper.defaultPrefs(activity)
        val brandString =
            prefs.get<String>("siteDetailsResponse", null)

        val brandType = object : TypeToken<SiteDetailsInfo>() {}.type
        // Parses the JSON saved under siteDetailsResponse into SiteDetailsInfo using a TypeToken
        // for the target type.
        siteDetailsInfo = Gson().fromJson(brandString, brandType)

        // A swipe restores the last tab before reloading, because myBookingTabFilter was cleared
        // after the previous redraw. The swipe spinner stops at once, and the loading observer's
        // progress bar shows the request instead.
        rootView.itemsSwipeToRefresh.setOnRefreshListener {
            pullToRefresh = true
            myBookingTabFilter = pullToMyBookingTabFilter
            setupCall()
            rootView.itemsSwipeToRefresh.isRefreshing = false
        }

        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            // One button serves two states, told apart by its current label. After a lost
            // connection it reads "try again" and reloads with the last tab. After showNoBookings
            // it reads the explore tab name: it flags both reloads and asks the host to switch to
            // explore.
            if (noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.btnTryAgain)) {
                myBookingTabFilter = pullToMyBookingTabFilter
                setupCall()
            } else if (noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.tabExplore)) {
                // reloadMyBooking is checked again in onHiddenChanged and renderMyBookingInfo, so
                // coming back to this tab reloads the bookings.
                prefs["reloadExplore"] = true
                prefs["reloadMyBooking"] = true
                switchFragmentListener?.switchTab(requireContext().resources.getString(R.string.tabExplore))
            }
        }
    }
    //endregion

    //region Set Click Events
    private fun setClickEvents(rootView: FragmentMybookingsBinding, activity: Activity) =
        with(rootView) {
            // Each tab click fills its own background and outlines the other two. It then records
            // the tab in both filter fields and redraws from the cached list, with no new request.
            allBookingLayout.setOnSingleClickListener {
                allBookingLayout.setRectangleContainedDrawable(
                    Color.parseColor(ColorHelper.secondaryColor),
                    12f
                )
                myBookingsLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                bookedABuddyLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                // An empty filter falls to the else branch of myBookingFilterTabData, which shows
                // every cached booking.
                myBookingTabFilter = ""
                pullToMyBookingTabFilter = ""
                myBookingFilterTabData(activity)
            }

            myBookingsLayout.setOnSingleClickListener {
                myBookingsLayout.setRectangleContainedDrawable(
                    Color.parseColor(ColorHelper.secondaryColor),
                    12f
                )
                allBookingLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                bookedABuddyLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                // The "myBookings" tab keeps only entries whose buddyID is empty.
                myBookingTabFilter = "myBookings"
                pullToMyBookingTabFilter = "myBookings"
                myBookingFilterTabData(activity)
            }

            bookedABuddyLayout.setOnSingleClickListener {
                bookedABuddyLayout.setRectangleContainedDrawable(
                    Color.parseColor(ColorHelper.secondaryColor),
                    12f
                )
                allBookingLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                myBookingsLayout.setRectangleOutlinedDrawable(
                    3,
                    activity.getColorCompat(R.color.borderColor),
                    activity.getColorCompat(R.color.bgColor1),
                    12f
                )
                // The "bookABuddy" tab keeps only entries whose buddyID is not empty.
                myBookingTabFilter = "bookABuddy"
                pullToMyBookingTabFilter = "bookABuddy"
                myBookingFilterTabData(activity)
            }
        }
    //endregion

    //region Api Calling
    private fun setupViewModel() {
        // With no activity attached, neither the view model nor the observers are set up. The
        // activity is the lifecycle owner, so the three observers keep receiving updates while the
        // activity is started, including while this fragment is hidden.
        activity?.let {
            viewModel =
                ViewModelProvider(
                    this,
                    MyViewModelFactory(it.application)
                ).get(MyBookingsViewModel::class.java)

            viewModel.myBookingLiveData.observe(it, renderMyBookingInfo)
            viewModel.isViewLoading.observe(it, isViewLoadingObserver)
            viewModel.onMessageError.observe(it, onMessageErrorObserver)
        }
    }

    private fun setupCall() {
        try {
            // The view model comes from the same provider and class as in setupViewModel, so the
            // instance created there is returned again. Observers are attached only in
            // setupViewModel, not here.
            if (!this::viewModel.isInitialized) {
                activity?.let {
                    viewModel =
                        ViewModelProvider(
                            this,
                            MyViewModelFactory(it.application)
                        ).get(MyBookingsViewModel::class.java)
                }
            }
            // The call returns no data. Results, loading state and errors come back only through
            // the three LiveData observers.
            viewModel.getMyBookings()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setData() = with(rootView) {
        try {
            val activity = activity!!

            // For example, bookings dated A, B, A give the sections [A, B] in first-seen order.
            // settingAdapter later skips any date that has no entries in the current tab.
            val sessionDates = myBookingList.map { it.digitalSessionDate }.distinct()
            myBookingsSectionsList.clear()
            myBookingsSectionsList.addAll(sessionDates)

            // Only booked entries are mirrored to the calendar. saveEvent deletes stored rows for
            // any booking missing from this set.
            calEvents = myBookingList.filter { it.bookingStatus == "booked" }
            saveEvent()
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing client ID becomes an empty string, so every booking with a non-empty
            // buddyID then counts as a buddy booking.
            val userID = prefs.get<String>("clientID", null) ?: ""
            // The tab bar shows only when at least one booking names a buddy other than the
            // current client. Otherwise the list shows all bookings and there are no tabs.
            val bookABuddyBookings = myBookingList.filter { it.buddyID != userID && it.buddyID.isNotEmpty() }

            if (bookABuddyBookings.isNotEmpty()) {
                tabsLayout.visibility = View.VISIBLE
            } else {
                tabsLayout.visibility = View.GONE
            }

            // Redraws with whatever tab myBookingTabFilter holds at this moment, then that field
            // is cleared.
            myBookingFilterTabData(activity)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
    //endregion

    //region View State
    private val renderMyBookingInfo = Observer<ArrayList<MyBookingInfo>?> { myBookingInfo ->
        myBookingInfo?.let {
            // A null list is ignored. When reloadMyBooking is set, any pending status message is
            // shown once, and both preferences are cleared so that onHiddenChanged does not show
            // the same message again.
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

            if (prefs["reloadMyBooking", false] ?: false) {
                LogEx.d("MyBookingsFragment", "reloading my booking first time")
                val sessionStatusMessage = prefs.get<String>("sessionStatusMsg", null) ?: ""

                if (sessionStatusMessage.isNotEmpty()) {
                    context?.let {
                        when {
                            // The color is chosen by substring. A message containing "waitlist" is
                            // orange, otherwise one containing "cancelled" is red, and anything
                            // else is green. If both words appear, "waitlist" wins.
                            sessionStatusMessage.contains("waitlist") -> {
                                MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.orange)
                            }
                            sessionStatusMessage.contains("cancelled") -> {
                                MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.red)
                            }
                            else -> {
                                MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.green)
                            }
                        }
                    }

                    prefs["sessionStatusMsg"] = ""
                }

                prefs["reloadMyBooking"] = false
            }

            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            rootView.recyclerViewMyBookings.visibility = View.VISIBLE
            // The cache and calEvents are rebuilt from the new data, and old sections are dropped,
            // before setData regroups everything.
            myBookingList.clear()
            calEvents = arrayListOf()
            myBookingList.addAll(it)
            sectionAdapter.removeAllSections()
            LogEx.d("MyBookingFragment", myBookingList.size.toString())
            setData()
        }
    }

    /**
     * While loading, the whole window ignores touches, so tabs and items cannot be tapped
     * mid-request. Clearing the flag when loading ends restores input.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d("MyBookingsFragment", "isViewLoading $it")
        try {
            if (it) {
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                rootView.progressBar.visibility = View.VISIBLE
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                rootView.progressBar.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo?> { errorInfo ->
        LogEx.d("MyBookingsFragment", "error $errorInfo")
        if (errorInfo != null) activity?.let {
            // errorType is used as an ordinal index into NetworkResponseErrorType's values.
            when (NetworkResponseErrorType.values()[errorInfo.errorType]) {
                // No connection hides the tabs and the list and turns the shared layout into a
                // retry screen. The button label set here is what the button handler compares
                // against.
                NetworkResponseErrorType.NoConnection -> {
                    rootView.tabsLayout.visibility = View.GONE
                    rootView.recyclerViewMyBookings.visibility = View.GONE
                    noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                    noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                    noInternetNoDataLayoutBinding.noInternetTitle.text =
                        resources.getString(R.string.noConnection)
                    noInternetNoDataLayoutBinding.noInternetDescription.text =
                        resources.getString(R.string.noInternetLongText)
                    it.setSecondaryColorContainedButton(noInternetNoDataLayoutBinding.btnTryagain)
                    noInternetNoDataLayoutBinding.btnTryagain.text =
                        resources.getString(R.string.btnTryAgain)
                    noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
                }
                // A logical error only shows a toast and leaves the current list and tabs on
                // screen.
                NetworkResponseErrorType.LogicalError -> {
                    Toast.makeText(it, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
                }
                // No data empties the cache and calEvents before saveEvent. With an empty booked
                // set, saveEvent deletes every stored CalEvent row.
                NetworkResponseErrorType.NoData -> {
                    myBookingList.clear()
                    calEvents = arrayListOf()
                    saveEvent()
                    showNoBookings()
                }
                // A logout error hands the server's description to the logout dialog.
                NetworkResponseErrorType.LogOut -> {
                    MethodHelper.logoutDialog(it, errorInfo.errorDescription)
                }
                else -> {
                }
            }
        }
    }
    //endregion

    //region MyBooking Database Manager
    private fun saveEvent() {
        // Reconciles stored CalEvent rows with calEvents by bookingID once the rows are loaded.
        // Rows with no booked entry are deleted, booked entries with no row are added, and rows
        // whose title, date, start or end differ are updated. Example: stored rows {1, 2} and
        // booked {2, 3} delete 1, add 3 and compare 2.
        getAllCalEvents {
            if (it.isNotEmpty()) {
                for (calEvent in it) {
                    val doesBookingExistsInBookingList =
                        calEvents.filter { calEvent.bookingID == it.bookingID }
                    if (doesBookingExistsInBookingList.isEmpty()) {
                        removeDatabaseEvents(calEvent)
                    }
                }

                for (bookedCalendarEvents in calEvents) {
                    val calEvent = it.filter { bookedCalendarEvents.bookingID == it.bookingID }

                    when {
                        calEvent.isEmpty() -> {
                            saveEventsInCalendar(listOf(bookedCalendarEvents))
                        }
                        else -> {
                            // If several rows share a bookingID, only the first row's ID and event
                            // identifier are used for the update.
                            val primaryId = calEvent.first().primaryId
                            val eventIdentifier = calEvent.first().eventIdentifier

                            calEvent.firstOrNull()?.let {
                                if (it.eventTitle != bookedCalendarEvents.sessionName
                                    || it.sessionDate != bookedCalendarEvents.sessionDate
                                    || it.startTime != bookedCalendarEvents.startTime
                                    || it.endTime != bookedCalendarEvents.endTime
                                ) {
                                    updateEventInDB(
                                        listOf(bookedCalendarEvents),
                                        primaryId,
                                        eventIdentifier
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // With no stored rows at all, every booked entry goes to saveEventsInCalendar.
                // That method still checks the device calendar to skip events that already exist.
                saveEventsInCalendar(calEvents)
            }
        }
    }

    /**
     * primaryId and eventIdentifier come from the first stored row with the same bookingID, as
     * found in saveEvent.
     */
    private fun updateEventInDB(
        newEvents: List<MyBookingInfo>,
        primaryId: Int,
        eventIdentifier: String
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            for (classSession in newEvents) {
                // The device event moves with the stored record, so both keep the new time.
                updateCalendarEvent(classSession, eventIdentifier)
                updateCalEvents(classSession, primaryId, eventIdentifier)
            }
        }
    }

    private fun getAllCalEvents(callback: (List<CalEvent>) -> Unit) {
        try {
            // Reads all stored rows on an IO thread and delivers them on the main thread. A read
            // error, or an exception while subscribing, both yield an empty list, which saveEvent
            // treats as having no stored rows.
            val subscription =
                this.viewModel.getCalEvents().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ callback(it) },
                        {
                            callback(listOf())
                        })

            disposable.add(subscription)
        } catch (ex: Exception) {
            ex.printStackTrace()
            callback(listOf())
        }
    }

    /**
     * Launches on the main dispatcher and deletes each given stored row. Each deletion is its own
     * Rx call scheduled on io.
     */
    private fun removeAllEvents(calEventList: List<CalEvent>) {
        CoroutineScope(Dispatchers.Main).launch {
            for (calEvent in calEventList) {
                removeDatabaseEvents(calEvent)
            }
        }
    }

    private fun saveEventsInCalendar(newEvents: List<MyBookingInfo>) {
        // For each booking not already in the device calendar, creates the device event and then
        // stores a row holding the identifier returned by updateEventsInCalender. Each booking
        // must have non-null name, start, end, date and timezone, or the assertions throw.
        CoroutineScope(Dispatchers.IO).launch {
            for (eventDetail in newEvents) {
                if (checkMyBookingEventExistsInCalender(eventDetail).not()) {
                    val event = updateEventsInCalender(eventDetail)
                    withContext(Dispatchers.IO) {
                        saveCalEvents(
                            eventDetail.sessionName!!,
                            eventDetail.startTime!!,
                            eventDetail.endTime!!,
                            eventDetail.sessionDate!!,
                            eventDetail.timezone!!,
                            eventDetail.bookingID,
                            event, eventDetail.sessionID
                        )
                    }
                }
            }
        }
    }

    private fun updateEvents(bookedEvents: List<MyBookingInfo>) {
        // Adds a device event only for bookings that have neither a stored row nor a matching
        // device event. Unlike saveEventsInCalendar, it stores no row for the event it creates.
        getAllCalEvents { calEventList ->
            for (bookedEvent in bookedEvents) {
                if (calEventList.none { it.bookingID == bookedEvent.bookingID }
                    && checkMyBookingEventExistsInCalender(bookedEvent).not()
                ) {
                    updateEventsInCalender(bookedEvent)
                }
            }
        }
    }

    /**
     * When WRITE_CALENDAR is not granted, this only logs. isUpdate chooses updateEvents, which
     * also checks stored rows, over addEventsInCalender, which checks only the device calendar.
     */
    internal fun checkCalendarEvents(item: List<MyBookingInfo>, isUpdate: Boolean = false) {
        if (isPermissionGranted(
                Manifest.permission.WRITE_CALENDAR,
                this.activity!!
            )
        ) {
            if (isUpdate) {
                updateEvents(item)
            } else {
                addEventsInCalender(item)
            }
        } else {
            LogEx.d("Calender permission: ", "Permission not granted")
        }
    }

    // Stores the booking under the given calendar event identifier off the main thread
    private fun saveCalEventInBackground(item: MyBookingInfo, eventIdentifier: String) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                saveCalEvents(
                    item.sessionName!!,
                    item.startTime!!,
                    item.endTime!!,
                    item.sessionDate!!,
                    item.timezone!!,
                    item.bookingID,
                    eventIdentifier, item.sessionID
                )
            }
        }
    }

    /**
     * Writes device events only. No CalEvent rows are stored for them here.
     */
    private fun addEventsInCalender(events: List<MyBookingInfo>) {
        for (event in events) {
            if (checkMyBookingEventExistsInCalender(event).not()) {
                updateEventsInCalender(event)
            }
        }
    }

    /**
     * Overwrites the stored row primaryId with the booking's current name, times, date, IDs,
     * timezone and event identifier. Success and failure are only logged.
     */
    internal fun updateCalEvents(
        schedule: MyBookingInfo,
        primaryId: Int,
        eventIdentifier: String
    ) {
        try {
            val subscription = this.viewModel.updateCalEvent(
                primaryId, eventIdentifier, schedule.sessionName,
                schedule.startTime, schedule.endTime, schedule.sessionDate,
                schedule.bookingID, schedule.sessionID, schedule.timezone
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    LogEx.d("MyBookingsFragment", "Events updated")
                }, Throwable::printStackTrace)

            disposable.add(subscription)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Inserts one row that links a booking and session to a device calendar event identifier. The
     * Rx chain runs on io and logs on the main thread, whichever thread calls it.
     */
    internal fun saveCalEvents(
        sessionName: String,
        startTime: String,
        endTime: String,
        sessionDate: String,
        timezone: String,
        bookingID: String,
        eventId: String,
        sessionID: String
    ) {
        try {
            val subscription = this.viewModel
                .saveCalEvent(
                    sessionName,
                    startTime,
                    endTime,
                    sessionDate,
                    timezone,
                    bookingID,
                    eventId,
                    sessionID
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    LogEx.d("MyBookingsFragment", "Events inserted")
                }, Throwable::printStackTrace)

            disposable.add(subscription)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Deletes the device calendar event and its stored CalEvent row (see removeAllEvents).
    internal fun removeAllCalEvents(eventId: Long, calEvent: CalEvent) {
        // The numeric event ID is passed to the calendar helper as its decimal string.
        deleteEventFromCalendar(eventId.toString())
        removeDatabaseEvents(calEvent)
    }

    /**
     * Calls only the view model's deleteEntry. Unlike removeAllCalEvents, this method does not
     * call deleteEventFromCalendar.
     */
    private fun removeDatabaseEvents(item: CalEvent) {
        try {
            val subscription =
                this.viewModel
                    .deleteEntry(item).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        LogEx.d("MyBookingsFragment", "Events removed")
                    }, Throwable::printStackTrace)

            disposable.add(subscription)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    //endregion

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs when the host shows or hides this fragment. On show, a pending reloadMyBooking flag
        // shows the status snackbar, clears both preferences and reloads with the last tab.
        // Without the flag, the current list stays as it is.
        if (!hidden) {
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

            if (prefs["reloadMyBooking", false] ?: false) {
                val sessionStatusMessage = prefs.get<String>("sessionStatusMsg", null) ?: ""
                LogEx.d("MyBookingsFragment", "Reloading my booking on show")

                if (sessionStatusMessage.isNotEmpty()) {
                    when {
                        sessionStatusMessage.contains("waitlist") -> {
                            MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.orange)
                        }
                        sessionStatusMessage.contains("cancelled") -> {
                            MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.red)
                        }
                        else -> {
                            MethodHelper.snackBarPopup(rootView.cl1, layoutInflater, requireContext(), sessionStatusMessage, R.color.green)
                        }
                    }

                    prefs["sessionStatusMsg"] = ""
                }

                // The flag is cleared before setupCall, so renderMyBookingInfo, which checks the
                // same flag, does not show the message again when the data arrives.
                prefs["reloadMyBooking"] = false
                myBookingTabFilter = pullToMyBookingTabFilter
                setupCall()
            }

            LogEx.d("MyBookingsFragment", "my booking fragment shown")
        } else {
            LogEx.d("MyBookingsFragment", "my booking fragment hidden")
        }
    }

    private fun myBookingFilterTabData(activity: Activity) {
        // Every branch drops all sections first, so a redraw never stacks sections left from an
        // earlier tab. The buddy tab keeps any non-empty buddyID, including one equal to the
        // client ID, which setData's tab-visibility check leaves out.
        when (this.myBookingTabFilter) {
            "bookABuddy" -> {
                sectionAdapter.removeAllSections()
                val bookAbuddyList = myBookingList.filter { it.buddyID.isNotEmpty() }
                settingAdapter(activity, bookAbuddyList)
            }

            "myBookings" -> {
                sectionAdapter.removeAllSections()
                val ownBookingList = myBookingList.filter { it.buddyID.isEmpty() }
                settingAdapter(activity, ownBookingList)
            }

            else -> {
                sectionAdapter.removeAllSections()
                settingAdapter(activity, myBookingList)
            }
        }

        // The tab filter is consumed once it is applied. Pull-to-refresh, try again and the reload
        // on being shown put the chosen tab back from pullToMyBookingTabFilter before they reload.
        myBookingTabFilter = ""
    }

    private fun settingAdapter(
        activity: Activity,
        filteredList: List<MyBookingInfo>
    ) {
        // Builds one section per date in myBookingsSectionsList from the filtered list, with
        // entries sorted by startTime. Example: dates [A, B] and a filter keeping only B entries
        // give a single section, B. If the section list is empty, the adapter is still attached
        // with no sections.
        if (filteredList.isNotEmpty()) {
            if (myBookingsSectionsList.isNotEmpty()) {
                for (sections in myBookingsSectionsList) {
                    val sectionList = filteredList.filter { it.digitalSessionDate == sections }

                    val sortedList = sectionList.sortedBy { it.startTime }

                    if (sortedList.isNotEmpty()) {
                        // The Class and Instructor display modes both use the groo item layout,
                        // and any other sessionDisplay value uses the standard item layout. The
                        // header layout is the same in every case.
                        val sectionParameters =
                            when (resources.getInteger(R.integer.sessionDisplay)) {
                                BrandDisplayType.Class.ordinal -> {
                                    SectionParameters.builder()
                                        .itemResourceId(
                                            R.layout.groo_mybookings_list_child
                                        )
                                        .headerResourceId(R.layout.mybookings_header)
                                        .build()
                                }
                                BrandDisplayType.Instructor.ordinal -> {
                                    SectionParameters.builder()
                                        .itemResourceId(
                                            R.layout.groo_mybookings_list_child
                                        )
                                        .headerResourceId(R.layout.mybookings_header)
                                        .build()
                                }
                                else -> {
                                    SectionParameters.builder()
                                        .itemResourceId(R.layout.mybookings_list_child)
                                        .headerResourceId(R.layout.mybookings_header)
                                        .build()
                                }
                            }

                        val myBookingsListSection =
                            MyBookingsAdapter(
                                activity,
                                sections!!,
                                sortedList, sectionParameters
                            )
                        sectionAdapter.addSection(myBookingsListSection)
                    }
                }
            }

            rootView.recyclerViewMyBookings.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            // Assigning the adapter on each redraw makes the RecyclerView bind the rebuilt
            // sections.
            rootView.recyclerViewMyBookings.adapter = sectionAdapter
        } else {
            // showNoBookings hides the tabs, so they are shown again here to let the user
            // switch away from an empty tab. The NoData error path leaves them hidden.
            showNoBookings()
            rootView.tabsLayout.visibility = View.VISIBLE
        }
    }

    private fun showNoBookings() {
        // Turns the shared layout into the empty-bookings screen. Its button label becomes the
        // explore tab name, which the button handler checks to switch tabs instead of retrying.
        rootView.tabsLayout.visibility = View.GONE
        rootView.recyclerViewMyBookings.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        // Sets the logo to a fixed 250 by 250 pixels and stretches the image to fill it with
        // FIT_XY.
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 250
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 250
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_noschedule_calendar)
        noInternetNoDataLayoutBinding.noInternetTitle.text =
            resources.getString(R.string.noMyBookingsTitle)
        this.activity?.let {
            it.setSecondaryColorContainedButton(noInternetNoDataLayoutBinding.btnTryagain)
        }
        noInternetNoDataLayoutBinding.btnTryagain.text =
            resources.getString(R.string.tabExplore)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE

        // The explore button appears only if the site offers classes, workshops or privates to
        // explore. Otherwise only the alternative description is shown.
        if (siteDetailsInfo.exploreClasses || siteDetailsInfo.exploreWorkshop || siteDetailsInfo.explorePrivates) {
            noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.btnTryagain.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.noInternetDescription.text =
                resources.getString(R.string.noMyBookingsDescription)
        } else {
            noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
            noInternetNoDataLayoutBinding.noInternetDescription.text =
                resources.getString(R.string.noMyBookingsDescription2)
        }
    }
}
