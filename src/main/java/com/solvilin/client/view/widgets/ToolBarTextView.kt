/*
 * Sets one line and an end ellipsis in init, which runs after the superclass has read the XML
 * attributes. These values therefore override any set in layout XML, though later code can still
 * change them.
 */
package com.solvilin.client.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title in the screens' toolbars: one line, cut with an ellipsis when a long title would
 * push into the toolbar's buttons.
 */
class ToolBarTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
