// Stands in for the device's calendar: the CalendarContract provider
// (content://com.android.calendar) that a phone's calendar storage serves and the Robolectric
// device lacks. Test class path only; tests and the launcher register it with
// Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY).
package com.solvilin.client.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract

/**
 * The Events and Calendars tables of CalendarContract in an in-memory SQLite database, so that
 * projections, selections and sort orders work as on a device. A table's CONTENT_URI addresses all
 * its rows, the same URI with an _ID appended one row. The device starts with one visible primary
 * calendar, its owner's.
 */
class CalendarProviderStub : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // Columns the Android calendar provider accepts, such as duration or rrule, are absent
        // here, so inserting them fails; insert also makes no check that dtstart and eventTimezone
        // are given, as the Android provider does.
        db.execSQL(
            "CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, " +
                "title TEXT, description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, " +
                "eventTimezone TEXT)"
        )
        db.execSQL(
            "CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_displayName TEXT, " +
                "account_name TEXT, visible INTEGER DEFAULT 1, isPrimary INTEGER DEFAULT 0)"
        )
        db.insert("Calendars", null, ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal")
            put(CalendarContract.Calendars.ACCOUNT_NAME, "owner@example.com")
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.IS_PRIMARY, 1)
        })
        return true
    }

    /**
     * Only the events and calendars paths are served; reminders, attendees, instances and other
     * calendar paths throw here, while the Android provider answers them.
     */
    private fun table(uri: Uri): String = when (uri.pathSegments.firstOrNull()) {
        "events" -> "Events"
        "calendars" -> "Calendars"
        else -> throw IllegalArgumentException("Unknown URI $uri")
    }

    /** The selection, narrowed to the row's _ID when the URI names one. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.pathSegments.getOrNull(1) ?: return selection to args
        val narrowed = if (selection.isNullOrEmpty()) "_id = ?" else "($selection) AND _id = ?"
        return narrowed to arrayOf(*args.orEmpty(), id)
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query(table(uri), projection, where, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update(table(uri), values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.delete(table(uri), where, args)
    }

    override fun getType(uri: Uri): String? = null
}
