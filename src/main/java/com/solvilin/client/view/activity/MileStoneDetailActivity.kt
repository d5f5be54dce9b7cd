/*
 * Shows the milestone list passed in the launching intent and marks items achieved from stats
 * loaded by StatsViewModel. Items are grouped into one monthly group for the selected year, plus
 * one group per session name. onCreate reads the intent, registers the three view-model observers,
 * then builds the year picker and the first list. Stats are requested only when a different year
 * is picked or on retry. renderStats then updates the shared milestone objects in place and
 * rebuilds the adapter through setupData, while currentYear drives both the request and the
 * monthly grouping.
 */
package com.solvilin.client.view.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.CoreMilestonesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SessionTemplateStatsInfo
import com.solvilin.client.data.response.StatsInfo
import com.solvilin.client.databinding.ActivityMileStoneDetailBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.MileStoneDetailAdapter
import com.solvilin.client.view.callbacks.MileStoneYearListener
import com.solvilin.client.view.fragment.MileStoneYearBottomSheetDialogFragment
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.StatsViewModel
import java.util.Calendar

/**
 * Acts as the MileStoneYearListener handed to the year bottom sheet, which reports the chosen year
 * through onYear.
 */
class MileStoneDetailActivity : AppCompatActivity(),
    MileStoneYearListener {
    private lateinit var binding: ActivityMileStoneDetailBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    /**
     * Null when the intent carries no list, and then every later step skips its work. renderStats
     * changes isMonthly and achieved on these same objects, so rebuilt lists show the updated
     * values.
     */
    private var milestoneList: ArrayList<CoreMilestonesInfo>?=null
    /**
     * True when any group key built in setupData is a monthly one. It controls mainRowTitle and is
     * also passed to the adapter.
     */
    private var isMonthlyAchievementAvailable=false
    /**
     * Replaced by a fresh newInstance each time the picker opens. The instance held here is the
     * one checked with isAdded and dismissed in onYear.
     */
    private var mileStoneYearBottomSheetDialogFragment= MileStoneYearBottomSheetDialogFragment()
    private lateinit var milestoneAdapter: MileStoneDetailAdapter
    /**
     * Years offered in the picker. It is filled only when more than one monthly year up to the
     * current year exists.
     */
    private val yearNameArrayList = ArrayList<Int>()
    /**
     * The year whose monthly milestones are grouped and whose stats are requested. It starts as
     * the device calendar year, may move to the first listed year in setupUI, and is overwritten
     * by onYear.
     */
    private var currentYear:Int=0
    private lateinit var statsViewModel: StatsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMileStoneDetailBinding.inflate(layoutInflater)
        // Binds the error layout against the activity's own root, so its views are found inside
        // the main layout.
        noInternetNoDataLayoutBinding= NointernetAndNodataLayoutBinding.bind(binding.root)
        val view = binding.root
        setContentView(view)
        binding.toolbar.title = ""
        binding.milestones.text=resources.getString(R.string.milestoneTitle)
        setSupportActionBar(binding.toolbar)
        // Order matters: setupUI reads milestoneList from setupIntent, and the observers must
        // exist before any stats request is made.
        setupIntent()
        setupViewModel()
        setupUI()
    }
    private fun setupIntent(){
        // A missing extra yields null. An extra of another type would throw ClassCastException at
        // this cast.
        milestoneList = intent.getSerializableExtra("MileStoneList") as ArrayList<CoreMilestonesInfo>?
    }
    private fun setupViewModel(){
        statsViewModel= ViewModelProvider(this,
            MyViewModelFactory(this.application)).get(
            StatsViewModel::class.java)
        // Stats rebuild the list, loading toggles the spinner and touch blocking, and errors pick
        // the error view.
        statsViewModel.statsLiveData.observe(this, renderStats)
        statsViewModel.isViewLoading.observe(this, isViewLoadingObserver)
        statsViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }
    private fun setupUI(){
        yearNameArrayList.clear()
        currentYear= Calendar.getInstance().get(Calendar.YEAR)
       val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.milestoneList.layoutManager = linearLayoutManager
        binding.milestoneList.itemAnimator = DefaultItemAnimator()
        // Years come only from monthly items, in list order, with duplicates removed. The !!
        // throws if a monthly item has a null year. Future years are dropped, e.g. 2023, 2024,
        // 2025 seen in 2024 gives [2023, 2024].
        val monthlistInfo=milestoneList?.filter { it.isMonthly }
        val yearList=monthlistInfo?.map { it.year }?.distinct()
        val filterList=yearList?.map { it!! }?.filter { it <= currentYear }
        if (filterList != null) {
            // With one qualifying year or none, the picker stays hidden and currentYear stays the
            // calendar year.
            if (filterList.size>1) {
                yearNameArrayList.addAll(filterList)
                binding.yearLayout.visibility = View.VISIBLE
                binding.yearLayout.setRectangleOutlinedDrawable(
                    3,
                    getColorCompat(R.color.borderColor),
                    getColorCompat(R.color.bgColor1),
                    12f
                )
                binding.dropDownTextView.setCompoundDrawableTintList(
                    ColorStateList.valueOf(
                        getColorCompat(
                            R.color.blackAndWhiteColor
                        )
                    )
                )
                // Shows the current year if it has monthly milestones, otherwise the first such
                // year in list order, which then becomes the selected year.
                val isCurrentYearAvailable=filterList.filter { it==currentYear }
                if(isCurrentYearAvailable.isNotEmpty()){
                    binding.dropDownTextView.text=isCurrentYearAvailable.first().toString()
                }else{
                    currentYear=filterList.first()
                    binding.dropDownTextView.text=filterList.first().toString()
                }

            }
            else{
                binding.yearLayout.visibility = View.GONE
            }
        }
        // Must run after the year choice above, because setupData groups monthly items by
        // currentYear.
        setupData()
        setupClickEvents()
    }
    private fun setupCall(){
        // Sends the isCoreMilestone flag for both boolean parameters along with currentYear. The
        // result arrives in renderStats and errors in onMessageErrorObserver.
        statsViewModel.getStats(resources.getBoolean(R.bool.isCoreMilestone),
            resources.getBoolean(R.bool.isCoreMilestone),currentYear)
    }
    private fun setupData(){
        // Builds a fresh map and a new adapter on every call, from the current isMonthly flags and
        // currentYear.
        milestoneList?.let { milestoneList ->
            val monthlistInfo=milestoneList.filter { it.isMonthly }
            val yearList=monthlistInfo.map { it.year }.distinct()
            // Insertion order is kept: the selected year's monthly group comes first, then the
            // session groups in sessionName order.
            val monthListHashmap=LinkedHashMap<String, ArrayList<CoreMilestonesInfo>>()
            yearList.forEachIndexed { _, year ->
                val yearlyMonthlyList=monthlistInfo.filter { it.year==year }
                // Only the selected year becomes a group, so at most one monthly key exists, e.g.
                // the label followed by " 2024". A null year never matches.
                if(year!=null && currentYear==year){
                    monthListHashmap[resources.getString(R.string.labelCoreMilestoneMonthyKey)+" "+ "$year"]= ArrayList(yearlyMonthlyList)
                }

            }
            val nonMonthlyList=milestoneList.filter { !it.isMonthly }
            // Non-monthly items with an empty sessionName get no entry in the map.
            val sessionNameList=nonMonthlyList.filter { it.sessionName.isNotEmpty() }.map { it.sessionName }
            val sessionDisplayNameList=nonMonthlyList.filter { it.sessionName.isNotEmpty() }.map { it.sessionDisplayName }
            LogEx.d("Milestone sessionTemplateArray", "sessionTemplateArray $sessionNameList")
            val sortedSessionServiceNameList=sessionNameList.sortedBy { it }
            // Sorts the indices by sessionName and maps each to its display name, so both lists
            // share one order. Example: names [b, a] with display names [B, A] give [a, b] and [A,
            // B].
            val sortedSessionDisplayNameList=sessionNameList.indices.sortedBy { sessionNameList[it] }.map { sessionDisplayNameList[it] }
            LogEx.d("Milestone sortedSessionTemplateArray", "sortedSessionTemplateArray $sortedSessionServiceNameList")
            // Display names are put in the order of their entries' sessionNames, so the display
            // name at each position is that sessionName's own. Each display name keys all
            // non-monthly entries sharing that sessionName. A repeated sessionName just rewrites
            // the same key.
            sortedSessionServiceNameList.forEachIndexed { index, sessionName ->
                monthListHashmap[sortedSessionDisplayNameList[index]]= nonMonthlyList.filter { it.sessionName==sessionName } as ArrayList<CoreMilestonesInfo>
            }
            // Detects monthly groups by the text "Monthly" in the key, so it relies on the label
            // resource containing it. The flag and the title are worked out again on every rebuild.
            isMonthlyAchievementAvailable=false
            monthListHashmap.map { (key, value) ->
                if(key.contains("Monthly")){
                    isMonthlyAchievementAvailable=true
                }
            }
            if(!isMonthlyAchievementAvailable){
                binding.mainRowTitle.visibility = View.GONE
            }else{
                binding.mainRowTitle.visibility = View.VISIBLE
            }
            // The adapter receives every distinct monthly year, not only the selected one.
            milestoneAdapter = MileStoneDetailAdapter(this, monthListHashmap,
                ArrayList(yearList),isMonthlyAchievementAvailable)
            binding.milestoneList.adapter = milestoneAdapter

        }

    }
    /**
     * Only ever sets achieved to true and never clears it. An item marked under one stats result
     * therefore stays marked after a later year change.
     */
    private val renderStats = androidx.lifecycle.Observer<StatsInfo?> {
        if (it != null) {
            LogEx.d("HelpActivity", "Stats Info $it")
            milestoneList?.let { milestoneList ->
                    if(milestoneList.isNotEmpty()){
                        milestoneList.map { milestoneInfo ->
                            if (milestoneInfo.month?.isEmpty() == false && milestoneInfo.month!="N/A" && milestoneInfo.year!=0) {
                                milestoneInfo.isMonthly=true
                                if (it.yearlyStats.isNotEmpty()) {
                                    // Achieved when any stat with the same month label and year
                                    // has totalSessions at least totalAttended, e.g. 12 sessions
                                    // against a target of 10.
                                    val filterMonthwiseStatsInfo=it.yearlyStats.filter { it.monthLabel==milestoneInfo.month && milestoneInfo.year == it.year.toInt()}
                                    if (filterMonthwiseStatsInfo.isNotEmpty()) {
                                        filterMonthwiseStatsInfo.map { monthData ->
                                            if(monthData.totalSessions>=milestoneInfo.totalAttended.toInt()){
                                                milestoneInfo.achieved=true
                                            }
                                        }
                                    }
                                }
                            }
                            else{
                                if (it.sessionTemplateStats.isNotEmpty()) {
                                    LogEx.d("matchCountListString","matchCountListString title=${milestoneInfo.title}")
                                    LogEx.d("matchCountListString","matchCountListString isWorkshop=${milestoneInfo.isWorkshop}")

                                    // Keeps stats whose sessionTemplate contains the item's
                                    // sessionName under Kotlin's in operator, limited to the same
                                    // workshop kind as the item.
                                    val matchingStats:ArrayList<SessionTemplateStatsInfo> =
                                        if(milestoneInfo.isWorkshop){
                                            (it.sessionTemplateStats.filter { milestoneInfo.sessionName in it.sessionTemplate}.filter {it.isWorkshop==milestoneInfo.isWorkshop} as ArrayList<SessionTemplateStatsInfo>)
                                        }
                                        else{
                                            (it.sessionTemplateStats.filter { milestoneInfo.sessionName in it.sessionTemplate}.filter {!it.isWorkshop} as ArrayList<SessionTemplateStatsInfo>)
                                        }
                                    val matchCountListString: String = Gson().toJson( matchingStats)
                                    LogEx.d("matchCountListString","matchCountListString Response=${matchCountListString}")
                                    if(matchingStats.isNotEmpty()){
                                        // When the first match has no total yet, the sum of
                                        // statsCount over all matches is written into that shared
                                        // stats object. Example: counts 2, 3 and 4 store 9, so a
                                        // target of 8 is achieved. Later items whose first match
                                        // is the same object reuse that stored total.
                                        if(matchingStats[0].totalStatsCount==0){
                                            var totalstats=0
                                            matchingStats.map { data->
                                                totalstats+=data.statsCount
                                            }
                                            matchingStats[0].totalStatsCount=totalstats
                                        }
                                        LogEx.d("totalStatsCount","totalStatsCount Response=${ matchingStats[0].totalStatsCount}")
                                        if(matchingStats[0].totalStatsCount>= milestoneInfo.totalAttended.toInt()){
                                            milestoneInfo.achieved=true
                                        }

                                    }

                                }
                            }

                        }
                    }
                // Rebuilds the list once, after every item has been updated.
                setupData()
            }
        }
    }
    /**
     * FLAG_NOT_TOUCHABLE ignores all touches on the window while loading. Clearing it when loading
     * ends restores input.
     */
    private val isViewLoadingObserver = androidx.lifecycle.Observer<Boolean> {
        LogEx.d("HelpActivity", "isViewLoading $it")
        val visibility = if (it) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            View.VISIBLE

        } else {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            View.GONE
        }
        binding.progressBar.visibility = visibility
    }
    private val onMessageErrorObserver = androidx.lifecycle.Observer<NetworkResponseErrorInfo?> {
        LogEx.d("HelpActivity", "error $it")
        // errorType is the ordinal of the error kind
        val errorType = NetworkResponseErrorType.entries[(it ?: return@Observer).errorType]
        // Kinds not listed below are ignored.
        when (errorType) {
            NetworkResponseErrorType.NoConnection -> showNoInternetView()
            NetworkResponseErrorType.LogicalError -> Toast.makeText(
                this,
                it.errorDescription,
                Toast.LENGTH_SHORT
            ).show()
            NetworkResponseErrorType.NoData -> showNoDataView()
            NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(
                this,
                it.errorDescription
            )
            else -> {
                //do nothing
            }
        }
    }
    /**
     * Sets the logo, texts and retry button for the connection case. Tapping retry hides this
     * layout and calls setupCall again.
     */
    private fun showNoInternetView() {
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
        setSecondaryColorContainedButton(noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }
    private fun showNoDataView() {
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        // Sets the logo to 300 by 300 pixels and hides the description and retry button.
        // showNoInternetView sets neither the size nor the visibility of those views, so they keep
        // these values if it runs later.
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }
    private fun setupClickEvents(){
        binding.yearLayout.setOnSingleClickListener {
            // The isAdded check stops a second tap from opening another sheet while one is already
            // shown.
            if (!mileStoneYearBottomSheetDialogFragment.isAdded) {
                val scaleAnimation = binding.yearLayout.animate()
                    .scaleX(0.95f) // Reduce scale
                    .scaleY(0.95f)
                    .setDuration(500) // Animation duration in milliseconds
                // After the 500 ms shrink to 95%, a 100 ms animation restores full size.
                scaleAnimation.withEndAction {
                    binding.yearLayout.animate()
                        .scaleX(1.0f) // Return to original scale
                        .scaleY(1.0f)
                        .setDuration(100) // Animation duration in milliseconds
                        .start()
                }
                // The years are passed newest first.
                mileStoneYearBottomSheetDialogFragment = MileStoneYearBottomSheetDialogFragment.newInstance(0,
                    ArrayList(yearNameArrayList.sortedByDescending {it}),this@MileStoneDetailActivity)
                mileStoneYearBottomSheetDialogFragment.show(
                    supportFragmentManager,
                    mileStoneYearBottomSheetDialogFragment.tag
                )
            }
        }
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            // Hides the error layout, then requests stats again for currentYear.
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            setupCall()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home button goes through backPressed, and the superclass still handles the item
        // afterwards.
        if (id == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so that the custom back transition is applied.
        backPressed()
    }
    fun backPressed() {
        finish()
        // Uses the back-in and back-out animations in place of the default transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onYear(year: Int) {
        // currentYear is set first so that setupCall requests the new year. Stats are fetched only
        // when the shown year differs, so re-picking the shown year makes no call. The label is
        // updated after the comparison.
        currentYear=year
        if(binding.dropDownTextView.text.toString().toInt()!=currentYear){
            setupCall()
        }
        binding.dropDownTextView.text="$year"
        mileStoneYearBottomSheetDialogFragment.dismiss()
    }
}
