/*
 * Shows the user's current weekly streak tier and the tier after it, picked from a list of
 * milestone tiers that arrives in the launching intent along with a streak count. onCreate reads
 * the intent extras first, then setupUI loads the stored site details and calls setUpData to fill
 * the current and next tier cards. Each card background uses a light or dark hex color per tier,
 * chosen by a theme resource or the system night mode, and falls back to black. Click handlers
 * pass the same count and list on to the tier progress screen, or return to the explore tab.
 */
package com.solvilin.client.streaks.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.MilestonesInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityStreaksBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.ArrayList
import java.util.Locale

class StreaksActivity : AppCompatActivity() {
    companion object {
        const val TAG = "StreaksActivity"
    }

    private lateinit var binding: ActivityStreaksBinding
    /**
     * Streak count from the intent. It stays 0 when the extra is absent.
     */
    private var totalStreaks: Int = 0
    /**
     * Tiers in the order received. setUpData treats the element right after the matched tier as
     * the next tier, so list order decides what is shown as "next".
     */
    private var streaksListInfo: ArrayList<MilestonesInfo> = ArrayList()
    /**
     * Set by setUpData. It is true when no element follows the matched tier in the list.
     */
    private var finalStreak: Boolean = false

    /**
     * Parsed from shared preferences in setupUI. Its three explore flags decide whether the
     * book-session button is shown.
     */
    lateinit var siteDetailsInfo: SiteDetailsInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreaksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupIntent must run before setupUI, because setUpData reads totalStreaks and
        // streaksListInfo, and the click handlers forward them.
        setupIntent()
        setupUI()
        setUpClickEvent()
    }

    private fun setupIntent() {
        totalStreaks = intent.getIntExtra("totalStreak", 0)
        // If the extra is missing, the list stays empty and setUpData leaves the tier views as
        // inflated.
        intent.getSerializableExtra("streaksListInfo")?.let {
            streaksListInfo = it as ArrayList<MilestonesInfo>
        }
    }

    private fun setupUI() {
        statusBarColor(this, this.window)
        binding.toolbar.title = ""
        binding.streaks.text = resources.getString(R.string.labelStreaks)
        setSupportActionBar(binding.toolbar)

        val sharedPrefs = PreferenceHelper.defaultPrefs(this)
        // The stored JSON string is parsed into SiteDetailsInfo before the button visibility check
        // reads its flags.
        siteDetailsInfo = Gson().fromJson(
            sharedPrefs.getString("siteDetailsResponse", null),
            object : TypeToken<SiteDetailsInfo>() {}.type
        )

        /**
         * Button Explore
         * **/
        if (!siteDetailsInfo.exploreClasses && !siteDetailsInfo.exploreWorkshop && !siteDetailsInfo.explorePrivates) {
            // The button is hidden only when all three explore flags are false. Any single true
            // flag shows it with contained styling.
            binding.btnBookSession.visibility = View.GONE
        } else {
            binding.btnBookSession.visibility = View.VISIBLE
            setContainedButton(this, binding.btnBookSession)
        }

        setUpData()
    }

    private fun setUpData() {
        binding.tvViewAll.setTextColor(Color.parseColor(ColorHelper.getSecondaryColor()))

        // An alpha of 51 out of 255 gives the grey circle behind the streak image about 20%
        // opacity.
        binding.imgStreakLayout.setCircleContainedDrawable(
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(this, R.color.grey0), 51
            )
        )
        binding.imgNextStreakLayout.setCircleContainedDrawable(
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(this, R.color.grey0), 51
            )
        )
        if (streaksListInfo.isNotEmpty()) {
            // A tier matches when the count lies in its inclusive range, or when min equals max,
            // which makes it open-ended for any count at or above min. Example: with tiers 0-1,
            // 2-4 and 5-5, a count of 3 matches 2-4 and a count of 7 matches 5-5. If ranges
            // overlap, list.first() takes the earliest match.
            val list = streaksListInfo.filter {
                (totalStreaks >= it.minStreakRange && totalStreaks <= it.maxStreakRange) ||
                        (it.minStreakRange == it.maxStreakRange && totalStreaks >= it.minStreakRange)
            }.toCollection(ArrayList())
            if (list.isNotEmpty()) {
                binding.tvStreakName.text = list.first().title.uppercase(Locale.getDefault())
                setBackGroundColorStreakCard(list.first().lightColorCode, list.first().darkColorCode)

                // show current streak image
                showImage(list.first().imageAchieved, binding.streakImage)

                // open-ended tier shows "N+", a 0 or 1 week tier uses the singular label
                if (list.first().minStreakRange == list.first().maxStreakRange) {
                    // An open-ended tier reads as "N+" with the plural label; for 5-5 the text is
                    // "5+ " followed by labelWeeksStreak.
                    binding.tvWeekStreaks.text =
                        list.first().maxStreakRange.toString() + "+ " + resources.getString(R.string.labelWeeksStreak)
                } else if (list.first().maxStreakRange == 0 || list.first().maxStreakRange == 1) {
                    // A maximum of 0 or 1 uses the singular label. Every other closed range shows
                    // only its maximum with the plural label.
                    binding.tvWeekStreaks.text =
                        list.first().maxStreakRange.toString() + " " + resources.getString(R.string.labelWeekStreak)
                } else {
                    binding.tvWeekStreaks.text =
                        list.first().maxStreakRange.toString() + " " + resources.getString(R.string.labelWeeksStreak)
                }

            }

            // Uses the same predicate as the filter above, so the position points at the tier
            // shown in the current card. It is -1 when no tier matches.
            val position = streaksListInfo.indexOfFirst {
                (totalStreaks >= it.minStreakRange && totalStreaks <= it.maxStreakRange) ||
                        (it.minStreakRange == it.maxStreakRange && totalStreaks >= it.minStreakRange)
            }

            //set next streaks value
            val nextStreakPosition = position + 1
            // Example: with three tiers and a count of 7, position is 2 and the next index is 3,
            // which equals the size, so this is the final tier. When nothing matches, position -1
            // gives index 0, and the first tier is shown as next.
            if (nextStreakPosition >= streaksListInfo.size) {
                finalStreak = true
            } else {
                finalStreak = false
            }

            if (finalStreak) {
                binding.cardViewNextStreaks.visibility = View.GONE
                binding.tvNextTier.visibility = View.GONE
                // On the final tier, the next card and the next-tier heading are hidden, and the
                // legend with the "keep" message replaces them.
                binding.tvLegend.visibility = View.VISIBLE
                binding.tvCompleteSession.text =
                    resources.getString(R.string.labelCompleteSessionEachWeekKeep)
            } else {
                binding.tvNextTier.visibility = View.VISIBLE
                binding.tvLegend.visibility = View.GONE
                binding.cardViewNextStreaks.visibility = View.VISIBLE
                val nextStreak = streaksListInfo[nextStreakPosition]

                binding.tvNextStreaksName.text = nextStreak.title

                showNextStreaksImage(nextStreak.imageAchieved, binding.imgViewNextStreak)

                setBackGroundColorNextStreakCard(
                    nextStreak.lightColorCode, nextStreak.darkColorCode
                )

                // The next tier shows "N+" when open-ended, otherwise its full range, such as "2 -
                // 4" followed by the plural label.
                if (nextStreak.minStreakRange == nextStreak.maxStreakRange) {
                    binding.tvNextStreaks.text =
                        nextStreak.maxStreakRange.toString() + "+ " + resources.getString(R.string.labelWeeksStreak)
                } else {
                    binding.tvNextStreaks.text =
                        nextStreak.minStreakRange.toString() + " - " + nextStreak.maxStreakRange.toString() + " " + resources.getString(
                            R.string.labelWeeksStreak
                        )
                }
                binding.tvCompleteSession.text =
                    resources.getString(R.string.labelCompleteSessionEachWeek)
            }
        }
    }

    private fun setUpClickEvent() {
        binding.btnBookSession.setOnSingleClickListener {
            val intent = Intent(this, BottomMenuTabsActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP brings an existing BottomMenuTabsActivity to the
            // front and hands it this intent, instead of stacking a new instance. The
            // reload_screen extra names the explore tab.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("reload_screen", resources.getString(R.string.tabExplore))
            startActivity(intent)
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }

        binding.tvViewAll.setOnSingleClickListener {
            val intent = Intent(this, TierProgressActivity::class.java)
            intent.putExtra("totalStreak", totalStreaks)
            // Forwards the count and list under the same keys this activity reads from its own
            // intent.
            intent.putExtra("streaksListInfo", streaksListInfo)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * Glide ties the load to this activity's lifecycle and fills the view asynchronously from the
     * image URL string.
     */
    private fun showImage(image: String, imageView: ImageView) {
        Glide.with(this).load(image).into(imageView)
    }

    /**
     * Performs the same Glide load as showImage, used for the next tier's image.
     */
    private fun showNextStreaksImage(image: String, imageView: ImageView) {
        Glide.with(this).load(image).into(imageView)
    }

    private fun setBackGroundColorStreakCard(lightModeColor: String, darkModeColor: String) {
        // Read through the application context, this is null when that context is null. Null
        // matches neither 0 nor 1, so the system night mode then decides.
        val currentNightMode = OFSApplication.context?.resources
            ?.getInteger(R.integer.isDarkLightTheme)

        // 0 forces light, 1 forces dark, anything else follows the system night mode
        var cardColor = lightModeColor
        if (currentNightMode != 0) {
            cardColor = if (currentNightMode == 1
                || (resources.configuration.uiMode).and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                darkModeColor
            } else {
                lightModeColor
            }
        }

        // Only a hex string that MethodHelper accepts reaches Color.parseColor. Any other value
        // becomes black, so a malformed tier color cannot reach the parse.
        if (!MethodHelper.isValidHexColorCode(cardColor)) {
            cardColor = "#000000"
        }

        binding.cardViewStreak.setCardBackgroundColor(
            Color.parseColor(
                cardColor
            )
        )

    }

    /**
     * Applies the same light/dark choice and black fallback as setBackGroundColorStreakCard, but
     * to the next tier card.
     */
    private fun setBackGroundColorNextStreakCard(lightModeColor: String, darkModeColor: String) {
        val currentNightMode = OFSApplication.context?.resources
            ?.getInteger(R.integer.isDarkLightTheme)

        // 0 forces light, 1 forces dark, anything else follows the system night mode
        var cardColor = lightModeColor
        if (currentNightMode != 0) {
            cardColor = if (currentNightMode == 1
                || (resources.configuration.uiMode).and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                darkModeColor
            } else {
                lightModeColor
            }
        }

        if (!MethodHelper.isValidHexColorCode(cardColor)) {
            cardColor = "#000000"
        }

        binding.cardViewNextStreaks.setCardBackgroundColor(
            Color.parseColor(
                cardColor
            )
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item closes the screen with the back animation, and the item is then
        // still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, backPressed runs finish and applies the back
        // transition.
        backPressed()
    }

    fun backPressed() {
        finish()
        // Called right after finish, so the screen exits with the back-in/back-out animations
        // instead of the default ones.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

}
