/*
 * Builds GradientDrawable backgrounds for buttons and other views, and sets enabled state and text
 * colour alongside them. Every public helper creates a fresh drawable, through rectangle or an
 * inline oval, and installs it with applyBackground, which also clears the theme tint. Sizes given
 * in dp are converted with the view's display density. The top-level functions that take an
 * Activity delegate to the Activity extensions, and are renamed on the JVM where their signatures
 * would collide.
 */
package com.solvilin.client.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Corner radius of the app's buttons, in dp. */
private const val BUTTON_RADIUS_DP = 8f

/** Stroke of outlined buttons, in dp. */
private const val BUTTON_STROKE_DP = 1

/** Alpha of the primary colour on a disabled button: about 40 %, so it reads as inactive. */
private const val DISABLED_ALPHA = 102

/**
 * At density 2.0 the 8 dp button radius becomes 16 px.
 */
private fun View.dp(value: Float): Float = value * resources.displayMetrics.density

/**
 * Sets [drawable] as the background. Layout buttons are MaterialButtons, which tint their
 * background with the theme colour; the tint is cleared so the drawable's own colours show.
 */
private fun View.applyBackground(drawable: GradientDrawable) {
    background = drawable
    backgroundTintList = null
}

private fun View.rectangle(
    @ColorInt solidColor: Int,
    radiusDp: Float,
    strokeDp: Int = 0,
    @ColorInt strokeColor: Int = Color.TRANSPARENT
) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    cornerRadius = dp(radiusDp)
    setColor(solidColor)
    // A stroke width of 0, the default, draws no border at all.
    if (strokeDp > 0) {
        // The pixel width is truncated: 1 dp at density 2.75 gives 2 px.
        setStroke(dp(strokeDp.toFloat()).toInt(), strokeColor)
    }
}

private fun Button.contained(@ColorInt color: Int) {
    applyBackground(rectangle(color, BUTTON_RADIUS_DP))
    setTextColor(Color.WHITE)
    // Enabling here undoes setDisabledButton when the same button is styled again.
    isEnabled = true
}

/** A filled button in the primary colour, enabled. */
@JvmName("setContainedButtonOf")
fun setContainedButton(activity: Activity, button: Button) {
    // Renamed because its JVM signature, (Activity, Button), equals that of the
    // Activity.setContainedButton extension; Java callers of setContainedButton reach the
    // extension, which gives the same result.
    activity.setContainedButton(button)
}

/** A filled button in the primary colour, enabled. */
fun Activity.setContainedButton(button: Button) {
    button.contained(Color.parseColor(ColorHelper.primaryColor))
}

/** A faded primary button that takes no clicks, e.g. while a request is running. */
fun setDisabledButton(activity: Activity, button: Button) {
    button.applyBackground(
        button.rectangle(
            ColorUtils.setAlphaComponent(Color.parseColor(ColorHelper.primaryColor), DISABLED_ALPHA),
            BUTTON_RADIUS_DP
        )
    )
    // A disabled button keeps its current text colour; only the contained and outlined helpers set
    // one.
    button.isEnabled = false
}

/** A filled button in the secondary colour, enabled. */
@JvmName("setSecondaryColorContainedButtonOf")
fun setSecondaryColorContainedButton(activity: Activity, button: Button) {
    activity.setSecondaryColorContainedButton(button)
}

/** A filled button in the secondary colour, enabled. */
fun Activity.setSecondaryColorContainedButton(button: Button) {
    button.contained(Color.parseColor(ColorHelper.secondaryColor))
}

/** An outlined, enabled button with the given text, fill and stroke colours. */
fun Activity.setOutlinedButtons(
    allCaps: Boolean,
    button: Button,
    @ColorInt textColor: Int,
    @ColorInt solidColor: Int,
    @ColorInt strokeColor: Int
) {
    button.applyBackground(button.rectangle(solidColor, BUTTON_RADIUS_DP, BUTTON_STROKE_DP, strokeColor))
    button.setTextColor(textColor)
    // Only this helper sets isAllCaps; the others keep the value from the layout.
    button.isAllCaps = allCaps
    button.isEnabled = true
}

/** The landing screen's main button: filled in the secondary colour over the walkthrough. */
fun Activity.setContainedButtonLanding(button: Button) {
    button.contained(Color.parseColor(ColorHelper.secondaryColor))
}

/**
 * The landing screen's second button: outlined in the secondary colour, readable on the white
 * bottom bar of the pages and on the dark one over the video.
 */
fun Activity.setOutlinedButtonLanding(button: Button) {
    val color = Color.parseColor(ColorHelper.secondaryColor)
    // A transparent fill lets the page behind show through, so only the stroke and the text carry
    // the colour.
    button.applyBackground(button.rectangle(Color.TRANSPARENT, BUTTON_RADIUS_DP, BUTTON_STROKE_DP, color))
    button.setTextColor(color)
    button.isEnabled = true
}

/** A filled rectangle with corners of [radius] dp. */
fun View.setRectangleContainedDrawable(@ColorInt color: Int, radius: Float) {
    // radius is in dp and is converted by rectangle, so the corners keep the same physical size on
    // every density.
    applyBackground(rectangle(color, radius))
}

/** A filled rectangle with a [width] dp border and corners of [radius] dp. */
fun View.setRectangleOutlinedDrawable(
    width: Int,
    @ColorInt strokeColor: Int,
    @ColorInt solidColor: Int,
    radius: Float
) {
    applyBackground(rectangle(solidColor, radius, width, strokeColor))
}

/** A filled circle (an oval when the view is not square). */
fun View.setCircleContainedDrawable(@ColorInt color: Int) {
    applyBackground(GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    })
}

/** A filled circle with a [width] dp border. */
fun View.setCircleOutlinedDrawable(width: Int, @ColorInt strokeColor: Int, @ColorInt solidColor: Int) {
    applyBackground(GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(solidColor)
        setStroke(dp(width.toFloat()).toInt(), strokeColor)
    })
}
