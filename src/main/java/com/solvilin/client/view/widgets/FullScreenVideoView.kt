/*
 * Replaces VideoView's own measuring, which sizes the view to the video, with the default View
 * rule: take the size the parent offers.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that takes all the space its parent gives it. The plain VideoView keeps the video's
 * aspect ratio and leaves bars; the landing walkthrough video is meant to cover the screen.
 */
class FullScreenVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST, so the video stretches
        // to fill it. Only UNSPECIFIED falls back to the suggested minimum.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }
}
