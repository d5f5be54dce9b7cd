/*
 * Binds a RecyclerView list of challenge content rows, one row per ArticleInfo in items.
 * onBindViewHolder picks a setter by contentTypeID: videos go to setVideoRowData, recipes to
 * setRecipeRowData, audio and workout rows are blanked, and every other type goes through
 * setArticleRowData. Each setter fills the title and cover through showImage and reads the shared
 * contentListObj for completion state, and for videos also watch progress, matched by entryID. It
 * then sets a card click that opens CMSDetailActivity through articleDetailLauncher with
 * myChallengeInfo attached. Holders are recycled, so each bind must set every view state it relies
 * on rather than trust the layout defaults.
 */
package com.solvilin.client.challenges.view.adapters

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ContentCompletedInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.databinding.ChallengeArticlesRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.MoreTitle
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * items is read by position and, for video taps, filtered into the list of other videos.
 * contentListObj may be null, in which case no checkbox or progress state is set. myChallengeInfo
 * and articleDetailLauncher go into every detail launch, so the detail screen's result is
 * delivered to whoever registered the launcher.
 */
class ChallengeArticlesAdapter(
    val context: Activity,
    private val items: ArrayList<ArticleInfo>,
    private val contentListObj: ContentListInfo?,
    private val articleDetailLauncher: ActivityResultLauncher<Intent>,
    private var myChallengeInfo: MyChallengeInfo,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * viewType is ignored: every row inflates the same layout into a ChildViewHolder, which is
     * what lets onBindViewHolder cast the holder without a check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val challengeArticlesRowBinding: ChallengeArticlesRowBinding =
            ChallengeArticlesRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ChildViewHolder(challengeArticlesRowBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The branches test contentTypeID in order, and any value matching none of them falls to the
     * last branch. For example, an unrecognised type is drawn and opened as a plain article with
     * ContentType.Article.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article: ArticleInfo = items[position]
        val itemControllerChild: ChildViewHolder = holder as ChildViewHolder

        // The lock overlay is hidden on every bind, before any type branch runs.
        itemControllerChild.articleLockLayout.visibility = View.GONE
        if (article.contentTypeID == ContentfulType.ArticleType3.value) {
            setVideoRowData(article, itemControllerChild)
        } else if (article.contentTypeID == ContentfulType.ArticleType1.value) {
            setArticleRowData(article, itemControllerChild)
        } else if (article.contentTypeID == ContentfulType.ArticleType2.value) {
            setRecipeRowData(article, itemControllerChild)
        } else if (article.contentTypeID == ContentType.Audio.value || article.contentTypeID == ContentType.Workout.value) {
            // Audio and workout rows get no row data here, so a recycled holder is emptied of the
            // row it showed before: it shows and opens nothing.
            itemControllerChild.articleTitle.text = ""
            Glide.with(context).clear(itemControllerChild.articleCoverImage)
            itemControllerChild.card.setOnClickListener(null)
            itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
            itemControllerChild.articleDurationLayout.visibility = View.GONE
            itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
        } else {
            setArticleRowData(article, itemControllerChild)
        }
    }

    /**
     * Recipe rows show no duration badge and no subtitle. Completion is shown as a ticked checkbox
     * plus a full bar. A tap sends ContentType.Recipe to the detail screen.
     */
    private fun setRecipeRowData(article: ArticleInfo, itemControllerChild: ChildViewHolder) {
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
        // TextUtils.isEmpty treats both null and an empty string as empty. GONE collapses the
        // title so the rest of the row moves up.
        if (TextUtils.isEmpty(article.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = article.title
        }

        itemControllerChild.articleSubTitle.visibility = View.GONE

        showImage(itemControllerChild.articleCoverImage, article.image)

        // With no contentListObj, none of the checkbox or progress views are touched, so they keep
        // whatever the layout or an earlier bind left in them.
        contentListObj?.let {
            val contentCompleted = contentListObj.contentCompleted
            // The checkbox only displays state; the user cannot toggle it.
            itemControllerChild.checkboxBtn.isClickable = false
            // Color.parseColor throws IllegalArgumentException unless ColorHelper.secondaryColor
            // is a colour string such as "#RRGGBB".
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )

            // An empty completed list skips this whole block, leaving the checkbox as it was.
            // Otherwise only the first entry whose contentID equals this row's entryID counts.
            if (contentCompleted.isNotEmpty()) {
                val contentCompletedForVideo: ContentCompletedInfo? =
                    contentCompleted.firstOrNull { (it.contentID == article.entryID) }
                if (contentCompletedForVideo != null) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true
                    itemControllerChild.progressBar.visibility = View.GONE

                    itemControllerChild.progressBar.visibility = View.VISIBLE
                    itemControllerChild.articleWatchProgressLayout.visibility = View.VISIBLE
                    // Reads as a full bar against a max of 100; a recycled bar may still hold a
                    // video's length as its max.
                    itemControllerChild.progressBar.max = 100
                    itemControllerChild.progressBar.progress = 100

                } else {
                    // INVISIBLE keeps the checkbox's space, so rows that are done and rows that
                    // are not keep the same layout.
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.progressBar.visibility = View.GONE
                }
            }

        }

        // The listener captures this row's article at bind time. Launching through the launcher
        // rather than startActivity lets the caller receive the detail screen's result.
        itemControllerChild.card.setOnSingleClickListener {


            val value = ContentType.Recipe.value
            val intent = Intent(context, CMSDetailActivity::class.java)
            intent.putExtra("newsFeedObj", article)
            intent.putExtra("newsContentType", value)
            intent.putExtra("fromScreen", MoreTitle.NoCase.value)
            intent.putExtra("myChallengeInfo", myChallengeInfo)

            articleDetailLauncher.launch(intent)
            // This is called right after the launch so the enter and exit animations apply to this
            // transition.
            context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)


        }

    }

    /**
     * Article rows are filled like recipe rows, and a tap sends ContentType.Article.
     * onBindViewHolder also uses this setter for every type it does not recognise.
     */
    private fun setArticleRowData(article: ArticleInfo, itemControllerChild: ChildViewHolder) {
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
        if (TextUtils.isEmpty(article.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = article.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE

        showImage(itemControllerChild.articleCoverImage, article.image)

        contentListObj?.let {

            val contentCompleted = contentListObj.contentCompleted
            itemControllerChild.checkboxBtn.isClickable = false
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )


            // An empty completed list leaves the checkbox and bar untouched.
            if (contentCompleted.isNotEmpty()) {
                val contentCompletedForVideo: ContentCompletedInfo? =
                    contentCompleted.firstOrNull{ (it.contentID == article.entryID) }
                if (contentCompletedForVideo != null) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true

                    itemControllerChild.progressBar.visibility = View.VISIBLE
                    itemControllerChild.articleWatchProgressLayout.visibility = View.VISIBLE
                    // max is set before progress because ProgressBar clamps progress to the
                    // current max. A recycled bar with max 60 would otherwise stop at 60 instead
                    // of 100.
                    itemControllerChild.progressBar.max = 100
                    itemControllerChild.progressBar.progress = 100

                } else {
                    // INVISIBLE rather than GONE keeps the row's layout the same whether or not
                    // the item is done.
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.progressBar.visibility = View.GONE
                }

            }
        }
        // The detail screen receives the same extras as for a recipe, apart from the content type
        // value.
        itemControllerChild.card.setOnSingleClickListener {


            val value = ContentType.Article.value
            val intent = Intent(context, CMSDetailActivity::class.java)
            intent.putExtra("newsFeedObj", article)
            intent.putExtra("newsContentType", value)
            intent.putExtra("myChallengeInfo", myChallengeInfo)
            intent.putExtra("fromScreen", MoreTitle.NoCase.value)
            articleDetailLauncher.launch(intent)
            context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)


        }

    }

    /**
     * Video rows add a duration badge and a watch-progress bar. The completed check runs first and
     * the progress entry second, so the progress entry decides what the bar finally shows.
     */
    private fun setVideoRowData(article: ArticleInfo, itemControllerChild: ChildViewHolder) {
        if (TextUtils.isEmpty(article.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = article.title
        }
        contentListObj?.let {


            val contentCompleted = contentListObj.contentCompleted
            // contentProgress holds per-video entries with videoLength and seekTime, matched to
            // this row by entryID.
            val contentProgress = contentListObj.contentProgress
            itemControllerChild.checkboxBtn.isClickable = false
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )


            if (contentCompleted.isNotEmpty()) {
                val contentCompletedForVideo: ContentCompletedInfo? =
                   contentCompleted.firstOrNull{(it.contentID == article.entryID) }
                if (contentCompletedForVideo != null) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true
                    itemControllerChild.articleWatchProgressLayout.visibility = View.VISIBLE
                    itemControllerChild.progressBar.visibility = View.VISIBLE

                    itemControllerChild.progressBar.max = 100
                    itemControllerChild.progressBar.progress = 100
                    // The tints are set only here and in the progress block, so a video row's bar
                    // takes the secondary colour once one of them has run.
                    itemControllerChild.progressBar.progressTintList =
                        ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                    itemControllerChild.progressBar.indeterminateTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.progressBarIndeterminateColor
                            )
                        )

                } else {
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                    itemControllerChild.progressBar.visibility = View.GONE
                }

            }
            // This runs after the completion block and overrides it. A completed video whose
            // progress entry has videoLength 300 and seekTime 120 ends with max 300 and progress
            // 120, a 40% bar. One with seekTime 0 ends with the bar hidden.
            if (contentProgress.isNotEmpty()) {
                val contentProgressForVideo =
                    contentProgress.firstOrNull { it.contentID == article.entryID }
                if (contentProgressForVideo != null) {
                    itemControllerChild.progressBar.progressTintList = ColorStateList.valueOf(
                        Color.parseColor(ColorHelper.secondaryColor)
                    )
                    itemControllerChild.progressBar.indeterminateTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.progressBarIndeterminateColor
                        )
                    )
                    // The bar shows only when length and seek time are both non-zero. Each of the
                    // other three cases hides it but still stores the raw values. For example,
                    // length 600 and seek 150 show a quarter-filled bar.
                    if (contentProgressForVideo.videoLength != 0 && contentProgressForVideo.seekTime != 0) {
                        itemControllerChild.articleWatchProgressLayout.visibility = View.VISIBLE
                        itemControllerChild.progressBar.visibility = View.VISIBLE
                        // max goes first so the seek time is not clamped to a smaller max left
                        // over from a recycled row.
                        itemControllerChild.progressBar.max = contentProgressForVideo.videoLength
                        itemControllerChild.progressBar.progress = contentProgressForVideo.seekTime

                    } else if (contentProgressForVideo.videoLength == 0 && contentProgressForVideo.seekTime == 0) {
                        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                        itemControllerChild.progressBar.visibility = View.GONE
                        itemControllerChild.progressBar.max = contentProgressForVideo.videoLength
                        itemControllerChild.progressBar.progress = contentProgressForVideo.seekTime

                    } else if (contentProgressForVideo.videoLength != 0 && contentProgressForVideo.seekTime == 0) {
                        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                        itemControllerChild.progressBar.visibility = View.GONE
                        itemControllerChild.progressBar.max = contentProgressForVideo.videoLength
                        itemControllerChild.progressBar.progress = contentProgressForVideo.seekTime

                    } else if (contentProgressForVideo.videoLength == 0 && contentProgressForVideo.seekTime != 0) {
                        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                        itemControllerChild.progressBar.visibility = View.GONE
                        itemControllerChild.progressBar.max = contentProgressForVideo.videoLength
                        itemControllerChild.progressBar.progress = contentProgressForVideo.seekTime

                    }

                }
            }


        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        // A duration that converts to 0 hides the badge. Any other value shows it as a whole
        // number of minutes.
        if (article.duration.toInt() == 0) {
            itemControllerChild.articleDurationLayout.visibility = View.GONE
        } else {
            itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
            (itemControllerChild.articleDurationLayout.background as GradientDrawable).setStroke(
                0,
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        context, R.color.grey100
                    ), 180
                )
            )
            ((itemControllerChild.articleDurationLayout.background as GradientDrawable).mutate() as GradientDrawable)
                .setColor(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            context, R.color.grey100
                        ), 180
                    )
                )
            // For example, a duration of 12 gives the text "12 min".
            itemControllerChild.articleTimeDuration.text =
                article.duration.toInt().toString() + " min"
        }

        showImage(itemControllerChild.articleCoverImage, article.image)


        itemControllerChild.verticalMoreIcon.setOnSingleClickListener {
        }

        // A tap opens the detail screen in video mode with the tapped article plus up to five
        // other videos from this list.
        itemControllerChild.card.setOnSingleClickListener {
            val value = ContentType.Video.value
            // The other videos of the list: the tapped row, every row with the same entryID and
            // every other content type are left out.
            var updatedArr =
                items.filter { it.entryID != article.entryID && it.contentTypeID == ContentfulType.ArticleType3.value }

            // Pass at most five other videos along
            if (updatedArr.size > 5) {
                // subList returns a view onto the filtered list; copying it gives a standalone
                // list of five.
                updatedArr = ArrayList(updatedArr.subList(0, 5))
            }
            val intent = Intent(context, CMSDetailActivity::class.java)
            intent.putExtra("newsFeedObj", article)
            // Wrapping in ArrayList gives a concrete Serializable type that Intent.putExtra
            // accepts.
            intent.putExtra("VideoList", ArrayList(updatedArr))
            // Videos, rather than NoCase as on article and recipe taps, tells the detail screen
            // this launch came from a video row.
            intent.putExtra("fromScreen", MoreTitle.Videos.value)
            intent.putExtra("newsContentType", value)
            intent.putExtra("myChallengeInfo", myChallengeInfo)
            articleDetailLauncher.launch(intent)
            context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)

        }
    }


    /**
     * An empty URL loads the bundled no_img drawable instead. Both paths show a primaryColor block
     * while loading and round the corners by 20 pixels. Loading into the view through Glide
     * replaces any request still running for a recycled ImageView.
     */
    private fun showImage(articleCoverImage: ImageView, image: String) {
        if (image.isEmpty()) {
            Glide.with(context)
                .load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        } else {
            Glide.with(context)
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        }
    }

    /**
     * The holder looks up each binding view once at creation, so binds reuse the stored
     * references.
     */
    inner class ChildViewHolder(challengeArticlesRowBinding: ChallengeArticlesRowBinding) :
        RecyclerView.ViewHolder(challengeArticlesRowBinding.root) {
        val articleTitle: TextView = challengeArticlesRowBinding.articleTitle
        val articleSubTitle: TextView = challengeArticlesRowBinding.articleSubTitle
        val verticalMoreIcon: ImageView = challengeArticlesRowBinding.verticalMore
        val articleTimeDuration: TextView = challengeArticlesRowBinding.articleTimeDuration
        val articleCoverImage: ImageView = challengeArticlesRowBinding.articleCover
        val cardView: RelativeLayout = challengeArticlesRowBinding.cardView
        val card: CardView = challengeArticlesRowBinding.card
        val articleLockLayout: RelativeLayout = challengeArticlesRowBinding.articleLockLayout
        val articleDurationLayout: RelativeLayout = challengeArticlesRowBinding.articleDurationLayout
        val articleWatchProgressLayout: RelativeLayout =
            challengeArticlesRowBinding.watchProgressLayout
        val checkboxBtn: SmoothCheckBox = challengeArticlesRowBinding.checkboxBtn
        val checkBoxLayout: RelativeLayout = challengeArticlesRowBinding.checkBoxLayout
        val cardLayout: LinearLayout = challengeArticlesRowBinding.cardLayout
        val progressBar: ProgressBar = challengeArticlesRowBinding.simpleProgressBar
    }
}
