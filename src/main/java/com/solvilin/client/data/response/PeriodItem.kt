package com.solvilin.client.data.response

/**
 * A period the billing history can be shown for, by its label.
 */
data class PeriodItem(
    val title: String
)
