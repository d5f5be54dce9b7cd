/*
 * The value string is what CMSDetailActivity receives as the fromScreen extra.
 */
package com.solvilin.client.view.activity.cms

/** The list a CMS item was opened from, given to CMSDetailActivity as "fromScreen". */
enum class MoreTitle(val value: String) {
    NoCase(""),
    Videos("Videos")
}
