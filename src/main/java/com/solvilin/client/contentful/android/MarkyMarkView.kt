package com.solvilin.client.contentful.android

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The view pod video details show their markdown text in. Only layouts use it, so it is the
 * plainest TextView-based view: it shows its text as given.
 */
class MarkyMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
