/*
 * Keeps the two brand colours as compile-time constants; getSecondaryColor hands back the same
 * secondary value for callers that need a function.
 */
package com.solvilin.client.extensions

/**
 * The brand colours as "#RRGGBB" strings, which callers pass to Color.parseColor. They match the
 * theme's colorPrimary and colorAccent in res/values/colors.xml.
 */
object ColorHelper {
    // const, so there is no getter to clash with getSecondaryColor() on the JVM
    const val primaryColor = "#1F2A44"
    const val secondaryColor = "#2E7DD7"

    fun getSecondaryColor(): String = secondaryColor
}
