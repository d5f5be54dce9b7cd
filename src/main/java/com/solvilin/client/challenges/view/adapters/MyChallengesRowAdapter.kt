/*
 * Binds a list of the user's challenges into RecyclerView rows. The whole list uses one of two row
 * layouts, chosen from myChallengeViewType: a combined active/pending row or an attended row. Each
 * bind fills a row from one MyChallengeInfo: title, status chip, an attendance ring chart and
 * completed-article counts. For an active challenge whose start has passed, it also works out
 * today's day number, which drives the assessment panel and the goal buttons. Pending rows run a
 * CountDownTimer owned by their holder toward the start date, call timerUpdateListener when it
 * ends, and are cancelled when the holder is rebound or recycled. Every Intent built here is
 * launched through myChallengesLauncher, followed by a custom activity transition.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.ChStatus
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.activity.ChallengeArticleListActivity
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.challenges.view.activity.ChallengeHistoryActivity
import com.solvilin.client.challenges.view.activity.GoalButtonType
import com.solvilin.client.challenges.view.callbacks.TimerUpdateListener
import com.solvilin.client.data.response.ContentCompletedInfo
import com.solvilin.client.databinding.ActiveAndPendingChallengeRowBinding
import com.solvilin.client.databinding.AttendedChallengeRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.avertaRegularFont
import com.solvilin.client.extensions.avertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDate
import com.solvilin.client.extensions.getDateInLocalFormatFromUTC
import com.solvilin.client.extensions.getDateStringInUTC
import com.solvilin.client.extensions.setCircleOutlinedDrawable
import com.solvilin.client.extensions.setOutlinedButtons
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener

import java.util.Date

/**
 * The layout of every row is fixed per adapter by myChallengeViewType, which is compared with
 * ChStatus ordinals. myChallengesArray and contentCompletedList are kept as the caller's list
 * objects, not copies, and are read again on each count and bind. timerUpdateListener may be null;
 * then a finished countdown notifies no one.
 */
class MyChallengesRowAdapter(
    private val recyclerView: RecyclerView,
    val mContext: Activity,
    private val myChallengeViewType: Int,
    private val myChallengesArray: ArrayList<MyChallengeInfo>,
    var myChallengesLauncher: ActivityResultLauncher<Intent>,
    private val timerUpdateListener: TimerUpdateListener? = null,
    contentCompletedList: ArrayList<ContentCompletedInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Class-level preferences. initLayoutActiveAndPendingChallenge and setPieChart each fetch
     * their own local prefs, which shadows this field inside those methods.
     */
    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
    /**
     * Remaining milliseconds of the most recently started or ticked countdown. There is one field
     * for the whole adapter, so with several pending rows it holds whichever timer wrote last.
     */
    private var timeInMilliSeconds: Long = 0
    /**
     * Set true when a pending row starts its countdown and false when any countdown finishes. Like
     * timeInMilliSeconds, it is shared by all rows.
     */
    private var timeWorking: Boolean = false
    /**
     * Completion records matched against each challenge's article ids to build the "x of y"
     * counts. This is the same list object the constructor received.
     */
    private var articleCompletedList: ArrayList<ContentCompletedInfo> = contentCompletedList


    /**
     * The viewType argument is not consulted; the branch is taken on the adapter-wide
     * myChallengeViewType, so all rows of one adapter get the same holder class. Attended gets the
     * attended layout. Active and any other value, such as Pending, get the combined
     * active/pending layout, and each item's status later picks which half of it shows.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (myChallengeViewType) {
            ChStatus.Active.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ActiveAndPendingChallengeRowBinding.inflate(inflater, parent, false)
                vh = ActiveAndPendingChallengeHolder(binding)
            }
            ChStatus.Attended.ordinal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = AttendedChallengeRowBinding.inflate(inflater, parent, false)
                vh = AttendedChallengeHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ActiveAndPendingChallengeRowBinding.inflate(inflater, parent, false)
                vh = ActiveAndPendingChallengeHolder(binding)
            }
        }

        return vh
    }

    /**
     * One row per entry of the live challenge list.
     */
    override fun getItemCount(): Int {
        return myChallengesArray.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Posted so it runs after layout, when itemView.width is known. The row is measured at
        // that exact width with unbounded height, and its height is set to the measured value
        // whenever they differ, so a recycled row that was grown for taller content shrinks again.
        holder.itemView.post {
            val widthSpec =
                View.MeasureSpec.makeMeasureSpec(holder.itemView.width, View.MeasureSpec.EXACTLY)
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED
                )
            holder.itemView.measure(widthSpec, heightSpec)
            if (holder.itemView.measuredHeight != holder.itemView.height) {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                    height = holder.itemView.measuredHeight
                }
            }
        }
        // Dispatches on the holder class built in onCreateViewHolder. position indexes
        // myChallengesArray directly, and the active/pending path also passes it on to the goal,
        // assessment and set-goals listeners.
        when (holder) {
            is ActiveAndPendingChallengeHolder -> {
                initLayoutActiveAndPendingChallenge(holder, myChallengesArray[position], position)
            }
            is AttendedChallengeHolder -> {
                initLayoutAttendedChallenge(holder, myChallengesArray[position])
            }
        }


        // The list keeps one scroll listener, not one more for every bind of every row adapter
        // it has held.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(ScrollListener())
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A row that leaves the list stops its countdown; binding it again starts a new one.
        (holder as? ActiveAndPendingChallengeHolder)?.countDownTimer?.cancel()
    }

    /**
     * Holds the views of both halves of one layout; each bind shows one half and hides the other
     * according to the challenge status. countDownTimer is the holder's only mutable state. It
     * lives here so the adapter can cancel it on rebind and in onViewRecycled.
     */
    inner class ActiveAndPendingChallengeHolder(itemView: ActiveAndPendingChallengeRowBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        // PENDING CH ROW
        val pendingChallengeLayout = itemView.pendingChallengeLayout
        /**
         * Pending half: the title, the set/view goals action, the "starts in" label, and the day,
         * hour and minute cells that updateTextUI writes on each countdown tick.
         */
        val pendingChallengeName = itemView.pendingChallengeName
        val setYourGoals = itemView.setYourGoals
        val yourChallengeStartIn = itemView.yourChallengeStartIn
        val textDay = itemView.textDay
        val textHour = itemView.textHour
        val textMinute = itemView.textMinute
        // The countdown of the pending challenge this holder shows.
        var countDownTimer: CountDownTimer? = null

        // ACTIVE CH ROW
        val activeChallengeLayout = itemView.activeChallengeLayout
        /**
         * Active half: title, status chip, duration, award label and ring chart. Below them sit
         * the button row, where goalButton carries a GoalButtonType ordinal as its tag, and the
         * history button.
         */
        val challengeName = itemView.challengeName
        val challengeStatusLayout = itemView.challengeStatusLayout
        val challengeStatus = itemView.challengeStatus
        val challengeDuration = itemView.challengeDuration
        val awardIconLabelView = itemView.awardIconLabelView
        val pieChart = itemView.pieChart
        val buttonLayout = itemView.buttonLayout
        val goalButton = itemView.goalButton
        val historyButton = itemView.historyButton

        /**
         * First article panel and the info banner. infoLayout is shown only while no goal is
         * selected; the count, description and view-all link are filled from the article tally.
         */
        val contentLayout = itemView.contentLayout
        val infoLayout = itemView.infoLayout
        val infoTitle = itemView.infoTitle
        val contentCount = itemView.contentCount
        val contentDesc = itemView.contentDesc
        val contentViewAll = itemView.contentViewAll

        /**
         * Assessment panel, shown only on days listed in assessment_days. btnAssesment and
         * btnEditAssesment are swapped depending on whether today's assessment is already
         * recorded.
         */
        val assesmentLayout = itemView.assessmentLayout
        val assesmentTitle = itemView.assesmentTitle
        val btnAssesment = itemView.btnAssesment
        val btnEditAssesment = itemView.btnEditAssesment
        val assesmentImage = itemView.assesmentImage

        /**
         * historyButtonLayout is the circular outline around historyButton. chDetailImageButton
         * opens the details screen from the active half.
         */
        val historyButtonLayout = itemView.historyButtonLayout
        val chDetailImageButton = itemView.chDetailButton

        val contentCountLayout = itemView.contentCountLayout

        /**
         * Detail button of the pending half, and a second article panel that receives the same
         * values as the first.
         */
        val chPendingDetailButton = itemView.chPendingDetailButton
        val contentLayout1 = itemView.contentLayout1
        val contentCount1 = itemView.contentCount1
        val contentDesc1 = itemView.contentDesc1
        val contentViewAll1 = itemView.contentViewAll1
        val contentCountLayout1 = itemView.contentCountLayout1


    }

    /**
     * Attended rows have no timer, article or assessment views. goalButton is reused as a "view
     * history" action.
     */
    inner class AttendedChallengeHolder(itemView: AttendedChallengeRowBinding) :
        RecyclerView.ViewHolder(itemView.root) {

        val challengeName = itemView.challengeName
        val challengeStatusLayout = itemView.challengeStatusLayout
        val challengeStatus = itemView.challengeStatus
        val challengeDuration = itemView.challengeDuration
        val awardIconLabelView = itemView.awardIconLabelView
        val pieChart = itemView.pieChart
        val goalButton = itemView.goalButton
        val chDetailButton = itemView.chDetailButton
    }

    /**
     * Fills a combined row in a fixed order: colors, dates, detail buttons, both article panels,
     * then a branch on status. Active shows the active half and, once the start has passed,
     * computes today's 1-based day number, which selects the assessment and goal states. Pending
     * shows the countdown half. A status matching neither value sets no half's visibility, so the
     * row keeps whatever the recycled view had.
     */
    private fun initLayoutActiveAndPendingChallenge(
        activeAndPendingChallengeHolder: ActiveAndPendingChallengeHolder,
        myChallengeInfo: MyChallengeInfo,
        position: Int
    ) {

        // This local prefs is the object handed to GoalClickListener, AssessmentClickListener,
        // EditAssessmentClickListener and SetGoalsClickListener.
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)

        // A recycled holder's countdown belonged to the row it showed before.
        activeAndPendingChallengeHolder.countDownTimer?.cancel()

        // A missing "timezone" preference becomes an empty string and is passed to both date
        // conversions as it is.
        val timezone = prefs.getString("timezone", null) ?: ""

        // ColorHelper supplies the secondary color as a string. Color.parseColor throws
        // IllegalArgumentException if the string is not a color it recognizes, and every parse of
        // that color in this file depends on this.
        activeAndPendingChallengeHolder.contentViewAll.setTextColor(
            Color.parseColor(
                ColorHelper.getSecondaryColor()
            )
        )
        activeAndPendingChallengeHolder.contentViewAll1.setTextColor(
            Color.parseColor(
                ColorHelper.getSecondaryColor()
            )
        )
        activeAndPendingChallengeHolder.chDetailImageButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(ColorHelper.getSecondaryColor()))
        activeAndPendingChallengeHolder.chPendingDetailButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(ColorHelper.getSecondaryColor()))


        // Now and the start date go through the same conversions: now is first formatted to a UTC
        // string, then both are converted with getDateInLocalFormatFromUTC and the stored timezone
        // and parsed back with DateFormat33. Because both share one pattern and timezone, their
        // millisecond values can be compared below, and any precision the pattern drops is lost on
        // both sides.
        val currentDate = Date().getDateStringInUTC(DateFormat.DateFormat33.value).getDateInLocalFormatFromUTC(
            DateFormat.DateFormat33.value, timezone
        ).getDate(DateFormat.DateFormat33.value)
        val challengeStartDate =
            myChallengeInfo.challenge_start_date.getDateInLocalFormatFromUTC(
                DateFormat.DateFormat33.value,
                timezone
            )
                .getDate(DateFormat.DateFormat33.value)

        // Both detail buttons open the same details screen. Only the one inside the visible half
        // can be tapped.
        activeAndPendingChallengeHolder.chDetailImageButton.setOnSingleClickListener {
            openChallengeDetails(myChallengeInfo)
        }
        activeAndPendingChallengeHolder.chPendingDetailButton.setOnSingleClickListener {
            openChallengeDetails(myChallengeInfo)
        }


        // Example: article ids [4, 7, 9] and completed contentIDs [7, 9, 12] give
        // articleCompletedCount 2, shown as "2 of 3". Each matching entry of the completed list is
        // counted, so a contentID listed twice adds 2.
        val articleIds =
            myChallengeInfo.articles.map { challengeArticlesInfo -> challengeArticlesInfo.id }
        val articleCount = myChallengeInfo.articles.size
        var articleCompletedCount = 0
        articleCompletedList.forEach {
            if (articleIds.contains(it.contentID)) {
                articleCompletedCount++
            }
        }

        // The first content panel is made visible and filled here when the challenge has at least
        // one article, and hidden when it has none.
        if (articleCount > 0) {
            // Stroke and fill share grey64 at alpha 30 of 255 (about 12%), so the count box reads
            // as a faint tinted pill with a 10f corner radius.
            activeAndPendingChallengeHolder.contentCountLayout.setRectangleOutlinedDrawable(
                width = 1,
                strokeColor = ColorUtils.setAlphaComponent(
                    mContext.getColorCompat(R.color.grey64),
                    30
                ),
                solidColor = ColorUtils.setAlphaComponent(
                    mContext.getColorCompat(R.color.grey64),
                    30
                ),
                radius = 10f
            )

            activeAndPendingChallengeHolder.contentLayout.visibility = View.VISIBLE

            activeAndPendingChallengeHolder.contentCount.setText(
                "$articleCompletedCount of $articleCount"
            )


            activeAndPendingChallengeHolder.contentViewAll.visibility = View.VISIBLE


            activeAndPendingChallengeHolder.contentDesc.text =
                "$articleCount articles are available to enhance your experience in the challenge."
        } else {
            activeAndPendingChallengeHolder.contentLayout.visibility = View.GONE
        }


        // The listener is attached whether or not the panel is visible. Results come back through
        // myChallengesLauncher, and the custom transition is applied right after the
        // launch.
        activeAndPendingChallengeHolder.contentViewAll.setOnSingleClickListener {
            // The whole MyChallengeInfo travels as an extra, so its type must be one putExtra
            // accepts, such as Parcelable or Serializable. isMoreClicked is always false from this
            // row.
            val intent = Intent(mContext, ChallengeArticleListActivity::class.java)
            intent.putExtra("isMoreClicked", false)
            intent.putExtra("myChallengeInfo", myChallengeInfo)
            myChallengesLauncher.launch(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }


        // The second panel gets exactly the same border, visibility, count and description as the
        // first, from the same articleCount and articleCompletedCount.
        if (articleCount > 0) {
            activeAndPendingChallengeHolder.contentCountLayout1.setRectangleOutlinedDrawable(
                width = 1,
                strokeColor = ColorUtils.setAlphaComponent(
                    mContext.getColorCompat(R.color.grey64),
                    30
                ),
                solidColor = ColorUtils.setAlphaComponent(
                    mContext.getColorCompat(R.color.grey64),
                    30
                ),
                radius = 10f
            )

            activeAndPendingChallengeHolder.contentLayout1.visibility = View.VISIBLE

            activeAndPendingChallengeHolder.contentCount1.setText(
                "$articleCompletedCount of $articleCount"
            )


            activeAndPendingChallengeHolder.contentViewAll1.visibility = View.VISIBLE


            activeAndPendingChallengeHolder.contentDesc1.text =
                "$articleCount articles are available to enhance your experience in the challenge."
        } else {
            activeAndPendingChallengeHolder.contentLayout1.visibility = View.GONE
        }


        // Same target screen and extras as the first panel's link.
        activeAndPendingChallengeHolder.contentViewAll1.setOnSingleClickListener {
            val intent = Intent(mContext, ChallengeArticleListActivity::class.java)
            intent.putExtra("isMoreClicked", false)
            intent.putExtra("myChallengeInfo", myChallengeInfo)
            myChallengesLauncher.launch(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }


        // Here the status is compared with ChStatus values, whereas onCreateViewHolder compared
        // ChStatus ordinals.
        when (myChallengeInfo.challenge_status) {
            ChStatus.Active.value -> {


                // Showing the active half hides the countdown cells of a holder that last showed a
                // pending row. That holder's timer was already cancelled at the top of this
                // method.
                activeAndPendingChallengeHolder.activeChallengeLayout.visibility = View.VISIBLE
                activeAndPendingChallengeHolder.pendingChallengeLayout.visibility = View.GONE


                activeAndPendingChallengeHolder.challengeName.text = myChallengeInfo.challenge_title

                // Blue at alpha 25 of 255 is used for both stroke and fill of the "active" chip,
                // with a 12f radius.
                activeAndPendingChallengeHolder.challengeStatusLayout.setRectangleOutlinedDrawable(
                    width = 1,
                    strokeColor = ColorUtils.setAlphaComponent(
                        mContext.getColorCompat(R.color.blue),
                        25
                    ),
                    solidColor = ColorUtils.setAlphaComponent(
                        mContext.getColorCompat(R.color.blue),
                        25
                    ),
                    radius = 12f
                )
                activeAndPendingChallengeHolder.challengeStatus.text =
                    mContext.resources.getString(R.string.labelActiveText)
                activeAndPendingChallengeHolder.challengeDuration.text =
                    "${myChallengeInfo.challenge_duration} ${mContext.resources.getString(R.string.labelChallengeDaysText)}"

                // Default award label. The goal branch below replaces it whenever the start has
                // already passed.
                activeAndPendingChallengeHolder.awardIconLabelView.text =
                    mContext.resources.getString(R.string.labelAttendedDailyGoalsText)


                // The ring chart is rebuilt on every bind, whatever the time relative to the
                // start.
                setPieChart(myChallengeInfo, activeAndPendingChallengeHolder.pieChart)


                // Strictly after the start. When now equals the start to the millisecond, the else
                // branch hides the buttons, the info banner and the assessment panel.
                if (currentDate.time > challengeStartDate.time) {
                    activeAndPendingChallengeHolder.buttonLayout.visibility = View.VISIBLE

                    val diff: Long = currentDate.time - challengeStartDate.time
                    // The day number is 1-based: whole days since the start plus one. Example: 27
                    // hours after the start, diff is 97,200,000 ms; dividing by 86,400,000 gives
                    // 1, so days is 2.
                    val days = diff / (24 * 60 * 60 * 1000) + 1


                        // Without any assessments the panel is hidden, and the goal branch alone
                        // decides the history button.
                        if (myChallengeInfo.assessments.isEmpty()) {
                            activeAndPendingChallengeHolder.assesmentLayout.visibility = View.GONE
                        } else {
                            // Keeps the assessment days equal to today's number. Example:
                            // assessment_days [1, 4, 7] on day 4 gives [4], so the panel shows; on
                            // day 5 it gives [] and the panel is hidden.
                            val matchingDays =
                                myChallengeInfo.assessment_days.filter { assessmentDay ->
                                    assessmentDay == days.toInt()
                                }
                            if (myChallengeInfo.assessments.isNotEmpty() && myChallengeInfo.assessment_days.isNotEmpty() && matchingDays.isNotEmpty()) {
                                activeAndPendingChallengeHolder.assesmentLayout.visibility =
                                    View.VISIBLE

                                // Today's dailyAssessment entry, if there is one, chooses between
                                // the attended look with the edit button and the to-do look with
                                // the complete button.
                                val currentAssesment =
                                    myChallengeInfo.dailyAssessment.filter { dailyAssesment ->
                                        dailyAssesment.day == days.toInt()
                                    }
                                if (currentAssesment.isNotEmpty()) {

                                    // Attended look: greyed title and icon tint, the edit button
                                    // shown in the secondary color instead of the complete button,
                                    // and a grey3 background.
                                    activeAndPendingChallengeHolder.assesmentTitle.text =
                                        mContext.resources.getString(R.string.labelYouHaveAttendedYourAssessment)
                                    activeAndPendingChallengeHolder.assesmentTitle.setTextColor(
                                        ContextCompat.getColor(mContext, R.color.grey80)
                                    )
                                    activeAndPendingChallengeHolder.assesmentImage.backgroundTintList = ColorStateList.valueOf(
                                        ContextCompat.getColor(mContext, R.color.grey56)
                                    )
                                    activeAndPendingChallengeHolder.btnAssesment.visibility =
                                        View.GONE
                                    activeAndPendingChallengeHolder.btnEditAssesment.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.btnEditAssesment.text =
                                        mContext.resources
                                            .getString(R.string.labelEditStatement)
                                    activeAndPendingChallengeHolder.btnEditAssesment.setTextColor(
                                        ColorStateList.valueOf(
                                            Color.parseColor(ColorHelper.getSecondaryColor())
                                        )
                                    )

                                    activeAndPendingChallengeHolder.assesmentLayout.setBackgroundColor(
                                        ContextCompat.getColor(mContext, R.color.grey3)
                                    )

                                    // History is made visible here, but the goal branch below runs
                                    // afterwards and sets the history visibility again.
                                    activeAndPendingChallengeHolder.goalButton.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.historyButton.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.historyButtonLayout.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.historyButton.backgroundTintList =
                                        ColorStateList.valueOf(
                                            Color.parseColor(ColorHelper.getSecondaryColor())
                                        )
                                    activeAndPendingChallengeHolder.historyButtonLayout.setCircleOutlinedDrawable(
                                        width = 2,
                                        strokeColor = mContext.getColorCompat(R.color.borderColor),
                                        solidColor = mContext.getColorCompat(com.codetroopers.betterpickers.R.color.bpTransparent)
                                    )


                                } else {


                                    // A recycled holder may come from an attended assessment: the
                                    // complete button replaces the edit button again.
                                    activeAndPendingChallengeHolder.btnAssesment.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.btnEditAssesment.visibility =
                                        View.GONE
                                    activeAndPendingChallengeHolder.assesmentTitle.setTextColor(
                                        ContextCompat.getColor(mContext, R.color.grey0)
                                    )
                                    activeAndPendingChallengeHolder.assesmentImage.backgroundTintList = null
                                    // labelCompleteAssessment is formatted with days as its
                                    // argument, so the button names today's day number.
                                    activeAndPendingChallengeHolder.btnAssesment.text =
                                        mContext.resources
                                            .getString(R.string.labelCompleteAssessment, days)

                                    activeAndPendingChallengeHolder.assesmentTitle.text =
                                        mContext.resources
                                            .getString(R.string.labelCompleteYourAssessmentMetrics)
                                    // The button's colors are set through setOutlinedButtons with
                                    // grey0 and the assessment background color, then its text
                                    // color is set to grey0 once more.
                                    mContext.setOutlinedButtons(
                                        false,
                                        activeAndPendingChallengeHolder.btnAssesment,
                                        ContextCompat.getColor(mContext, R.color.grey0),
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.challengesAssesmentBgColor
                                        ),
                                        ContextCompat.getColor(mContext, R.color.grey0)
                                    )

                                    activeAndPendingChallengeHolder.btnAssesment.setTextColor(
                                        ContextCompat.getColor(mContext, R.color.grey0)
                                    )
                                    // The assessment background color fills the whole panel in the
                                    // to-do state, replacing the grey3 of the attended state.
                                    activeAndPendingChallengeHolder.assesmentLayout.setBackgroundColor(
                                        ContextCompat.getColor(
                                            mContext,
                                            R.color.challengesAssesmentBgColor
                                        )
                                    )



                                    // History is hidden while today's assessment is still open,
                                    // unless the goal branch below shows it again.
                                    activeAndPendingChallengeHolder.goalButton.visibility =
                                        View.VISIBLE
                                    activeAndPendingChallengeHolder.historyButton.visibility =
                                        View.GONE
                                    activeAndPendingChallengeHolder.historyButtonLayout.visibility =
                                        View.GONE
                                }

                            } else {
                                // Assessments exist, but today is not one of the assessment days.
                                activeAndPendingChallengeHolder.assesmentLayout.visibility =
                                    View.GONE
                            }


                    }




                    // Runs after the assessment block, so the history visibility set here
                    // overrides the one chosen there. For example, an open assessment hides
                    // history, but a selected goal then shows it again.
                    val hasSelectedGoal =
                        myChallengeInfo.goals.any {
                            it.isSelected
                        }
                    if (hasSelectedGoal) {

                        activeAndPendingChallengeHolder.infoLayout.visibility = View.GONE

                        // Today's recorded daily goals. If none are recorded, the user still has
                        // to submit; otherwise the row offers editing.
                        val daysDetails = myChallengeInfo.dailyGoals.filter { dailyGoal ->
                            dailyGoal.day == days.toInt()
                        }

                        // Submit state: filled secondary-color goal button with grey0 text,
                        // history visible with its outlined ring, and the tag set to
                        // GoalButtonType.Submit's ordinal.
                        if (daysDetails.isEmpty()) {
                            activeAndPendingChallengeHolder.goalButton.text =
                                mContext.resources.getString(R.string.labelSubmitGoals)
                            activeAndPendingChallengeHolder.historyButton.visibility = View.VISIBLE
                            activeAndPendingChallengeHolder.historyButtonLayout.visibility =
                                View.VISIBLE
                            activeAndPendingChallengeHolder.historyButtonLayout.setCircleOutlinedDrawable(
                                width = 2,
                                strokeColor = mContext.getColorCompat(R.color.borderColor),
                                solidColor = mContext.getColorCompat(com.codetroopers.betterpickers.R.color.bpTransparent)
                            )
                            mContext.setSecondaryColorContainedButton(
                                activeAndPendingChallengeHolder.goalButton
                            )

                            activeAndPendingChallengeHolder.goalButton.setTextColor(

                                mContext.getColorCompat(R.color.grey0)

                            )

                            // The GoalButtonType ordinal is stored on the view's tag.
                            // GoalClickListener receives this holder, from which that tag can be
                            // read.
                            activeAndPendingChallengeHolder.goalButton.tag =
                                GoalButtonType.Submit.ordinal

                            activeAndPendingChallengeHolder.historyButton.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(ColorHelper.getSecondaryColor()))
                            activeAndPendingChallengeHolder.awardIconLabelView.text =
                                mContext.resources.getString(R.string.labelCompleteYourDaily)


                        } else {
                            // Edit state: outlined goal button in the secondary color, history
                            // visible, tag Edit, and a fixed "completed for today" award text.
                            activeAndPendingChallengeHolder.goalButton.text =
                                mContext.resources.getString(R.string.labelEditYourGoals)


                                mContext.setOutlinedButtons(
                                    false,
                                    activeAndPendingChallengeHolder.goalButton,
                                    Color.parseColor(ColorHelper.getSecondaryColor()),
                                    ContextCompat.getColor(mContext, R.color.bgColor1),
                                    ContextCompat.getColor(mContext, R.color.borderColor)
                                )
                            activeAndPendingChallengeHolder.historyButton.visibility = View.VISIBLE
                            activeAndPendingChallengeHolder.historyButtonLayout.visibility =
                                View.VISIBLE

                            activeAndPendingChallengeHolder.goalButton.tag =
                                GoalButtonType.Edit.ordinal

                            activeAndPendingChallengeHolder.historyButton.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor(ColorHelper.getSecondaryColor()))
                            activeAndPendingChallengeHolder.awardIconLabelView.text =
                                "You have completed your goals for today!"
                            activeAndPendingChallengeHolder.historyButtonLayout.setCircleOutlinedDrawable(
                                width = 2,
                                strokeColor = mContext.getColorCompat(R.color.borderColor),
                                solidColor = mContext.getColorCompat(com.codetroopers.betterpickers.R.color.bpTransparent)
                            )
                        }


                    } else {

                        // No goal selected yet: the info banner is shown, the goal button offers
                        // setting goals with the Set tag, and history is hidden.
                        activeAndPendingChallengeHolder.infoLayout.visibility = View.VISIBLE

                        activeAndPendingChallengeHolder.infoTitle.text =
                            mContext.resources.getString(R.string.labelChallengeIsReadyTo)

                        activeAndPendingChallengeHolder.goalButton.text =
                            mContext.resources.getString(R.string.btnSetYourGoals)
                        activeAndPendingChallengeHolder.goalButton.tag =
                            GoalButtonType.Set.ordinal
                        activeAndPendingChallengeHolder.historyButton.visibility = View.GONE
                        activeAndPendingChallengeHolder.historyButtonLayout.visibility = View.GONE

                        mContext.setSecondaryColorContainedButton(
                            activeAndPendingChallengeHolder.goalButton
                        )
                        activeAndPendingChallengeHolder.goalButton.setTextColor(

                            mContext.getColorCompat(R.color.grey0)

                        )
                        activeAndPendingChallengeHolder.awardIconLabelView.text =
                            mContext.resources.getString(R.string.choseYourDailyGoals)

                    }


                    // The listeners are created again on every bind with this bind's holder,
                    // position, data and day number, so a recycled row does not act on the
                    // challenge it showed before.
                    activeAndPendingChallengeHolder.goalButton.setOnSingleClickListener(
                        GoalClickListener(
                            activeAndPendingChallengeHolder,
                            prefs,
                            position,
                            this@MyChallengesRowAdapter,
                            myChallengeInfo,
                            days
                        )
                    )


                    // Opens the history screen for this challenge with the same launcher and
                    // transition as the other row actions.
                    activeAndPendingChallengeHolder.historyButton.setOnSingleClickListener {
                        val intent = Intent(mContext, ChallengeHistoryActivity::class.java)
                        intent.putExtra("myChallengeInfo", myChallengeInfo)
                        myChallengesLauncher.launch(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }

                    // Both assessment listeners are attached on every bind after the start, even
                    // when the panel or the button is hidden.
                    activeAndPendingChallengeHolder.btnAssesment.setOnSingleClickListener(
                        AssessmentClickListener(prefs, position, this@MyChallengesRowAdapter, myChallengeInfo, days)
                    )


                    activeAndPendingChallengeHolder.btnEditAssesment.setOnSingleClickListener(
                        EditAssessmentClickListener(prefs, position, this@MyChallengesRowAdapter, myChallengeInfo, days)
                    )

                } else {
                    // Before the start, or exactly at it, the active half shows only the header
                    // and the ring chart.
                    activeAndPendingChallengeHolder.assesmentLayout.visibility = View.GONE

                    activeAndPendingChallengeHolder.infoLayout.visibility = View.GONE
                    activeAndPendingChallengeHolder.buttonLayout.visibility = View.GONE

                }


            }
            // Pending branch: shows the countdown half, with the title, "starts in" label and goal
            // action tinted in the secondary color.
            ChStatus.Pending.value -> {

                activeAndPendingChallengeHolder.activeChallengeLayout.visibility = View.GONE
                activeAndPendingChallengeHolder.pendingChallengeLayout.visibility = View.VISIBLE
                activeAndPendingChallengeHolder.pendingChallengeName.text = myChallengeInfo.challenge_title
                activeAndPendingChallengeHolder.yourChallengeStartIn.text = mContext.resources.getString(R.string.labelChallengeStartInText)


                activeAndPendingChallengeHolder.setYourGoals.text =
                    mContext.resources.getString(R.string.btnSetYourGoals)

                activeAndPendingChallengeHolder.setYourGoals.setTextColor(
                    Color.parseColor(
                        ColorHelper.getSecondaryColor()
                    )
                )
                // compoundDrawables returns left, top, right and bottom drawables, so index 0
                // tints the left icon of the goal action.
                activeAndPendingChallengeHolder.setYourGoals.compoundDrawables[0].setTint(
                    Color.parseColor(
                        ColorHelper.getSecondaryColor()
                    )
                )

                val hasSelectedGoal =
                    myChallengeInfo.goals.any {
                        it.isSelected
                    }
                // View when at least one goal is already selected, Set otherwise. This overwrites
                // the text set just above.
                if (hasSelectedGoal) {
                    activeAndPendingChallengeHolder.setYourGoals.text =
                        mContext.resources.getString(R.string.btnViewYourGoals)
                    activeAndPendingChallengeHolder.setYourGoals.tag = GoalButtonType.View.ordinal
                } else {
                    activeAndPendingChallengeHolder.setYourGoals.text =
                        mContext.resources.getString(R.string.btnSetYourGoals)
                    activeAndPendingChallengeHolder.setYourGoals.tag = GoalButtonType.Set.ordinal
                }

                // Countdown and click listener are set only while the start is not past. Example:
                // a start 2 days 3 hours 5 minutes ahead gives 183,900,000 ms, which updateTextUI
                // shows as 2, 03 and 05.
                if (currentDate.time <= challengeStartDate.time) {
                    timeInMilliSeconds = challengeStartDate.time - currentDate.time
                    // Equal times give 0, so no timer starts, but the listener below is still
                    // attached.
                    if (timeInMilliSeconds > 0) {
                        startCountDownTimer(
                            activeAndPendingChallengeHolder,
                            timeInMilliSeconds,
                            myChallengeInfo
                        )
                        timeWorking = true
                    }
                    // SetGoalsClickListener receives this bind's prefs, position, holder, adapter
                    // and challenge.
                    activeAndPendingChallengeHolder.setYourGoals.setOnSingleClickListener(
                        SetGoalsClickListener(
                            prefs,
                            position,
                            activeAndPendingChallengeHolder,
                            this@MyChallengesRowAdapter,
                            myChallengeInfo
                        )
                    )
                }


            }


        }
    }


    /**
     * Fills an attended row: the "completed" chip, duration, congratulation label, ring chart, a
     * details button and the goal button turned into a history link.
     */
    private fun initLayoutAttendedChallenge(
        attendedChallengeHolder: AttendedChallengeHolder,
        myChallengeInfo: MyChallengeInfo
    ) {

        attendedChallengeHolder.challengeName.text = myChallengeInfo.challenge_title

        attendedChallengeHolder.chDetailButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(ColorHelper.getSecondaryColor()))

        // Green at alpha 23 of 255 is used for both stroke and fill of the completed chip.
        attendedChallengeHolder.challengeStatusLayout.setRectangleOutlinedDrawable(
            width = 1,
            strokeColor = ColorUtils.setAlphaComponent(
                mContext.getColorCompat(R.color.green),
                23
            ),
            solidColor = ColorUtils.setAlphaComponent(
                mContext.getColorCompat(R.color.green),
                23
            ),
            radius = 12f
        )
        attendedChallengeHolder.challengeStatus.text =
            mContext.resources.getString(R.string.labelCompleted)
        attendedChallengeHolder.challengeDuration.text =
            "${myChallengeInfo.challenge_duration} ${mContext.resources.getString(R.string.labelChallengeDaysText)}"

        attendedChallengeHolder.awardIconLabelView.text =
            mContext.resources.getString(R.string.tvCongratulationYouHaveFinish)


        attendedChallengeHolder.chDetailButton.setOnSingleClickListener {
            openChallengeDetails(myChallengeInfo)
        }

        setPieChart(myChallengeInfo, attendedChallengeHolder.pieChart)


        // The tag is set to GoalButtonType.History's ordinal, but the click is handled by the
        // lambda below, which launches the history screen directly.
        attendedChallengeHolder.goalButton.text =
            mContext.resources.getString(R.string.tvViewHistory)
        attendedChallengeHolder.goalButton.tag = GoalButtonType.History.ordinal
        mContext.setOutlinedButtons(
            false,
            attendedChallengeHolder.goalButton,
            Color.parseColor(ColorHelper.getSecondaryColor()),
            ContextCompat.getColor(mContext, R.color.bgColor1),
            ContextCompat.getColor(mContext, R.color.borderColor)
        )

        attendedChallengeHolder.goalButton.setOnSingleClickListener {
            val intent = Intent(mContext, ChallengeHistoryActivity::class.java)
            intent.putExtra("myChallengeInfo", myChallengeInfo)
            myChallengesLauncher.launch(intent)
            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

    }


    /**
     * Opens the challenge details screen with onlyShowChDetails set to true. It is used by both
     * detail buttons of the combined row and by the attended row's detail button.
     */
    private fun openChallengeDetails(
        myChallengeInfo: MyChallengeInfo
    ) {
        val intent = Intent(mContext, ChallengeDetailActivity::class.java)
        intent.putExtra("myChallengeInfo", myChallengeInfo)
        intent.putExtra("onlyShowChDetails", true)
        myChallengesLauncher.launch(intent)
        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

    }


    /**
     * Stores the new timer on the holder so the next bind or onViewRecycled can cancel it.
     * timeInMilliSeconds is updated here and on every tick.
     */
    private fun startCountDownTimer(
        activeAndPendingChallengeHolder: ActiveAndPendingChallengeHolder,
        duration: Long,
        myChallengeInfo: MyChallengeInfo
    ) {
        timeInMilliSeconds = duration


        // The tick interval is 60,000 ms, so the day/hour/minute display refreshes once a minute,
        // which matches its minute resolution. On finish the listener is given this challenge so
        // the list can be refreshed after the start passes. Once the screen is destroyed the
        // countdown stops at its next tick and tells the listener nothing.
        activeAndPendingChallengeHolder.countDownTimer = object : CountDownTimer(duration, 60000) {
            override fun onFinish() {
                timeWorking = false
                if (!mContext.isDestroyed) timerUpdateListener?.updateChallenges(myChallengeInfo)
            }

            override fun onTick(mSec: Long) {
                if (mContext.isDestroyed) {
                    cancel()
                    return
                }
                // The remaining time reported by the timer is written to the shared field and then
                // shown in this timer's own holder.
                timeInMilliSeconds = mSec
                updateTextUI(activeAndPendingChallengeHolder, timeInMilliSeconds)
            }
        }.start()
    }

    /**
     * Splits the remaining time into whole days, hours within the day and minutes within the hour.
     * Example: 90,061,000 ms gives day 1, then 25 hours mod 24 = 1 shown as "01", then 1501
     * minutes mod 60 = 1 shown as "01".
     */
    private fun updateTextUI(
        activeAndPendingChallengeHolder: ActiveAndPendingChallengeHolder,
        time: Long
    ) {

        val day = time / (24 * 60 * 60 * 1000)
        val hour = (time / (60 * 60 * 1000)) % 24
        val minute = (time / (60 * 1000)) % 60
        val dayDisplay = day.toString()
        // Hours and minutes are padded to two digits; days are not, so 12 days shows as "12" and 3
        // days as "3".
        val hourDisplay = if (hour < 10) "0$hour" else hour.toString()
        val minuteDisplay = if (minute < 10) "0$minute" else minute.toString()


        activeAndPendingChallengeHolder.textDay.text = dayDisplay
        activeAndPendingChallengeHolder.textHour.text = hourDisplay
        activeAndPendingChallengeHolder.textMinute.text = minuteDisplay

        // The secondary color is applied to the three cells on every tick.
        activeAndPendingChallengeHolder.textDay.setTextColor(
            Color.parseColor(
                ColorHelper.getSecondaryColor()
            )
        )
        activeAndPendingChallengeHolder.textHour.setTextColor(
            Color.parseColor(
                ColorHelper.getSecondaryColor()
            )
        )
        activeAndPendingChallengeHolder.textMinute.setTextColor(
            Color.parseColor(
                ColorHelper.getSecondaryColor()
            )
        )

    }



    /**
     * Rebuilds the attendance ring from scratch. It sets the spanned center text "achieved / goal"
     * plus a label, chooses slices and colors by status and attendance, then animates unless the
     * "challengePieChart" preference holds "false".
     */
    private fun setPieChart(myChallengeInfo: MyChallengeInfo, pieChart: PieChart) {
        val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
        // A missing preference becomes an empty string, which does not equal "false", so the chart
        // animates.
        val canvasChartAnimate = prefs.getString("challengePieChart", null) ?: ""

        // Clearing first drops the data of the row this chart showed before it was recycled.
        pieChart.clear()

        val avertaSemiBold = mContext.avertaSemiBoldFont
        val avertaRegular = mContext.avertaRegularFont

        // Example: achieved 7 and goal 10 give "7 " and "/ 10", so
        // completeTextWithoutLabelAttended is "7 / 10" (6 chars) and the label follows it.
        val attendedText = "${myChallengeInfo.attendence_achieved} "

        val goalText = "/ ${myChallengeInfo.attendence_goal}"

        val completeTextWithoutLabelAttended = "$attendedText$goalText"

        val labelAttended = mContext.resources.getString(R.string.labelAttended)

        val completeText = "$attendedText$goalText$labelAttended"
        val spannableStringText = SpannableString(completeText)




        // Semibold covers "7 / 10" (0 to 6) and regular covers the label after it.
        spannableStringText.setSpan(
            CustomTypefaceSpan("", avertaSemiBold),
            0,
            completeTextWithoutLabelAttended.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableStringText.setSpan(
            CustomTypefaceSpan("", avertaRegular),
            completeTextWithoutLabelAttended.length,
            completeText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )


        // Sizes: 1.7x on "7 " (0 to 2), 1.1x on "/ 10" (2 to 6), 1.0x on the label.
        spannableStringText.setSpan(
            RelativeSizeSpan(1.7f),
            0,
            attendedText.length,
            0
        )
        spannableStringText.setSpan(
            RelativeSizeSpan(1.1f),
            attendedText.length,
            completeTextWithoutLabelAttended.length,
            0
        )
        spannableStringText.setSpan(
            RelativeSizeSpan(1.0f),
            completeTextWithoutLabelAttended.length,
            spannableStringText.length,
            0
        )

        // Grey64 runs from the end of the achieved number to the end, so only the achieved number
        // keeps the center text color set below.
        spannableStringText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.grey64)),
            attendedText.length,
            spannableStringText.length,
            0
        )

        pieChart.setCenterText(
            spannableStringText
        )


        val description = pieChart.description
        description?.isEnabled = false


        // A hole of 90% of the radius leaves a thin ring. Touch, the description and the legend
        // are all turned off.
        pieChart.holeRadius = 90f
        pieChart.setTouchEnabled(false)
        pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.grey80))
        pieChart.setHoleColor(ContextCompat.getColor(mContext, R.color.bgColor1))

        val legend = pieChart.legend
        legend?.isEnabled = false

        // Both lists start empty. A status that is neither Attended nor Active leaves them empty,
        // so the chart gets a data set with no entries.
        val yValues = ArrayList<PieEntry>()
        var pieColors = ArrayList<Int>()



        // Attended: below the goal, the ring shows an achieved slice and a remaining slice; at the
        // goal, one full slice; above the goal, the part beyond a whole multiple of the goal.
        if (myChallengeInfo.challenge_status == ChStatus.Attended.value) {


            // With nothing achieved, a single grey8 slice of size goal fills the ring. Example: 3
            // of 10 gives slices 3 and 7 in grey40 and grey8.
            if (myChallengeInfo.attendence_achieved < myChallengeInfo.attendence_goal) {
                if (myChallengeInfo.attendence_achieved == 0) {
                    yValues.add(
                        PieEntry(
                            myChallengeInfo.attendence_goal.toFloat(),
                        )
                    )
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                } else {
                    yValues.add(
                        PieEntry(
                            myChallengeInfo.attendence_achieved.toFloat(),
                        )
                    )
                    yValues.add(
                        PieEntry(
                            (myChallengeInfo.attendence_goal.toFloat() - myChallengeInfo.attendence_achieved)
                        )
                    )
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.grey40),
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                }


            } else if (myChallengeInfo.attendence_goal == myChallengeInfo.attendence_achieved) {
                // A single slice of 1 fills the ring: green when both values are positive, grey8
                // when both are 0.
                yValues.add(
                    PieEntry(
                        1f,
                    )
                )

                if (myChallengeInfo.attendence_achieved > 0 && myChallengeInfo.attendence_goal > 0) {
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.green)
                    )
                } else {
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                }

            } else {
                // Above the goal, the ring shows how far past the last whole multiple of the goal.
                // Example: 12 of 10 leaves 2, so the slices are 20 and 80; 20 of 10 leaves 0 and
                // gives one dark-green slice. A goal of 0 also gives remainder 0.
                try {
                    val remainder = if (myChallengeInfo.attendence_goal != 0) {
                        myChallengeInfo.attendence_achieved.mod(myChallengeInfo.attendence_goal)
                    } else {
                        0
                    }
                    if (remainder == 0) {
                        yValues.add(
                            PieEntry(
                                1f,
                            )
                        )
                        pieColors = arrayListOf(
                            ContextCompat.getColor(mContext, R.color.ChallengeGreenDark)
                        )
                    } else {
                        yValues.add(
                            PieEntry(
                                (remainder.toFloat() / myChallengeInfo.attendence_goal.toFloat()) * 100f,
                            )
                        )
                        yValues.add(
                            PieEntry(
                                100f - (remainder.toFloat() / myChallengeInfo.attendence_goal.toFloat()) * 100f,
                            )
                        )
                        pieColors = arrayListOf(
                            ContextCompat.getColor(mContext, R.color.ChallengeGreenDark),
                            ContextCompat.getColor(mContext, R.color.green)
                        )
                    }

                } catch (e: Exception) {
                    // On an exception the message is only logged, and the chart is drawn with
                    // whatever entries and colors were set before it.
                    LogEx.d("TAG", e.message.toString())
                }

            }

        } else if (myChallengeInfo.challenge_status == ChStatus.Active.value) {


            // Active uses the same cases as Attended. The one difference is the in-progress
            // achieved slice, colored with the secondary color instead of grey40.
            if (myChallengeInfo.attendence_achieved < myChallengeInfo.attendence_goal) {
                if (myChallengeInfo.attendence_achieved == 0) {
                    yValues.add(
                        PieEntry(
                            myChallengeInfo.attendence_goal.toFloat(),
                        )
                    )
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                } else {
                    yValues.add(
                        PieEntry(
                            myChallengeInfo.attendence_achieved.toFloat(),
                        )
                    )
                    yValues.add(
                        PieEntry(
                            (myChallengeInfo.attendence_goal.toFloat() - myChallengeInfo.attendence_achieved)
                        )
                    )
                    pieColors = arrayListOf(
                        Color.parseColor(ColorHelper.getSecondaryColor()),
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                }
            } else if (myChallengeInfo.attendence_achieved == myChallengeInfo.attendence_goal) {
                yValues.add(
                    PieEntry(
                        1f,
                    )
                )

                if (myChallengeInfo.attendence_achieved > 0 && myChallengeInfo.attendence_goal > 0) {
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.green)
                    )
                } else {
                    pieColors = arrayListOf(
                        ContextCompat.getColor(mContext, R.color.grey8)
                    )
                }

            } else {
                try {
                    val remainder = if (myChallengeInfo.attendence_goal != 0) {
                        myChallengeInfo.attendence_achieved.mod(myChallengeInfo.attendence_goal)
                    } else {
                        0
                    }
                    if (remainder == 0) {
                        yValues.add(
                            PieEntry(
                                1f,
                            )
                        )
                        pieColors = arrayListOf(
                            ContextCompat.getColor(mContext, R.color.ChallengeGreenDark)
                        )
                    } else {
                        yValues.add(
                            PieEntry(
                                (remainder.toFloat() / myChallengeInfo.attendence_goal.toFloat()) * 100f,
                            )
                        )
                        yValues.add(
                            PieEntry(
                                100f - (remainder.toFloat() / myChallengeInfo.attendence_goal.toFloat()) * 100f,
                            )
                        )
                        pieColors = arrayListOf(
                            ContextCompat.getColor(mContext, R.color.ChallengeGreenDark),
                            ContextCompat.getColor(mContext, R.color.green)
                        )
                    }

                } catch (e: Exception) {
                    LogEx.d("TAG", e.message.toString())
                }

            }


        }


        // Colors apply to entries in order, so pieColors lists the achieved or leftover color
        // first and the remaining or green color second.
        val dataSet = PieDataSet(yValues, "")
        dataSet.colors = pieColors

        val data = PieData(dataSet)
        // Slice values are not drawn; the center text carries the numbers.
        data.setDrawValues(false)
        pieChart.data = data
        pieChart.invalidate()


        // A stored "false" skips the animation once and stores an empty string, so the next chart
        // drawn animates again; any other value animates for 1400 ms.
        if(canvasChartAnimate != "false"){
            pieChart.animateY(1400, Easing.EaseInOutQuad)
        } else{
            PreferenceHelper.set(prefs,"challengePieChart","")
        }



    }


}
