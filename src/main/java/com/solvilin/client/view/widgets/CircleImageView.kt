/*
 * Keeps a circular Path sized to the view and clips all drawing to it. onSizeChanged rebuilds the
 * path for each new size, and onDraw applies it around the normal ImageView drawing.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView drawn inside the largest circle that fits it, for profile photos and avatars.
 * Whatever drawable it holds (Glide's placeholders included) is clipped, not reshaped.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    init {
        // A photo fills the circle edge to edge instead of leaving empty bands.
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // Example: a 120 x 80 view gets a circle of radius 40 centred at (60, 40), so the left and
        // right ends are cut away.
        clipPath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and restoring keeps the clip from reaching anything drawn after this view on the
        // same canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
