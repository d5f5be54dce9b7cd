/*
 * Text helpers for the screens: acronyms of zone names, instructor initials, and prices with the
 * stored currency symbol.
 */
package com.solvilin.client.extensions

import com.solvilin.client.OFSApplication
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import java.util.Locale

/** First letter of each word, upper case: "Eastern Standard Time" gives "EST". */
fun String.getAcronyms(): String =
    split(" ").filter { it.isNotBlank() }.joinToString("") { it.first().uppercase() }

/**
 * Initials shown in place of a missing instructor photo: the first letters of the first and last
 * names ("Jane van Dyke" gives "JD"), or one letter for a single name.
 */
fun String?.getInstructorShortName(): String {
    // Only a null receiver returns here; blank text becomes an empty list and takes the 0 branch.
    val names = this?.trim()?.split(" ")?.filter { it.isNotBlank() } ?: return ""
    return when (names.size) {
        0 -> ""
        1 -> names[0].first().uppercase()
        else -> "${names.first().first()}${names.last().first()}".uppercase()
    }
}

/**
 * The amount with the site's currency symbol (saved at login under currencySymbol) and two
 * decimals: 49.5 gives "$49.50".
 */
fun Double.getPriceText(): String {
    val symbol = OFSApplication.context?.let {
        PreferenceHelper.defaultPrefs(it).getString(PrefConstants.CURRENCY_SYMBOL, null)
    } ?: ""
    // Locale.US keeps a dot as the decimal separator on every device; without a context or a
    // stored symbol the result is bare, e.g. "49.50".
    return "$symbol${String.format(Locale.US, "%.2f", this)}"
}
