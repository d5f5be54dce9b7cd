/*
 * Overrides both paint hooks so that measuring and drawing use the same typeface. The family
 * string goes only to the superclass.
 */
package com.solvilin.client.view.widgets

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span that draws its text in a given Typeface, such as a font loaded from res/font, which the
 * plain TypefaceSpan cannot take before API 28.
 */
class CustomTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    /**
     * Also set while measuring, so line widths match the glyphs that are drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
