/*
 * R.integer.sessionDisplay is read as an ordinal, so reordering these constants changes which row
 * style each brand gets.
 */
package com.solvilin.client.view.activity

/**
 * How a brand lays out its session rows; R.integer.sessionDisplay holds an ordinal. Session is the
 * session-first row (mybookings_list_child); Class and Instructor use the Groo flavour's row.
 */
enum class BrandDisplayType {
    Session,
    Class,
    Instructor
}
