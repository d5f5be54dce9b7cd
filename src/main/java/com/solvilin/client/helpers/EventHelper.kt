/*
 * Links booking and session records to the device calendar through CalendarContract's Events and
 * Calendars tables. Each calendar function joins a record's sessionDate with its formatted start
 * and end times, turns the result into epoch milliseconds with getCalenderDate, and then inserts,
 * finds, updates or deletes Events rows. A row counts as a match only when its title and its exact
 * DTSTART and DTEND equal the computed values. Event ids come back as text from
 * updateEventsInCalender and getAllEvents, and updateCalendarEvent and deleteEventFromCalendar
 * take them in that form. The shared context comes from OFSApplication.context; when it is null,
 * the resolver is null and the call does nothing.
 */
package com.solvilin.client.helpers

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertCalendarTimeToAmFormat
import com.solvilin.client.extensions.convertTime
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Scans events that start at or after now and end within 63 calendar days, and deletes each one
 * whose title, start and end all match the given CalEvent. Events outside that window are never
 * examined, even if they match.
 */
fun removeAllEvents(item: CalEvent) {
    try {
        val contentResolver= OFSApplication.context?.contentResolver
        val today: Date = Calendar.getInstance().time
        val start: Calendar = Calendar.getInstance()
        start.time = today
        // Calendar.add steps by calendar days, so the window follows DST changes. With a default
        // zone that has no DST, the end is now plus 63 × 86,400,000 = 5,443,200,000 ms.
        start.add(Calendar.DATE, 63)
        val windowEnd: Date = start.time
        val projection: Array<String> = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND
        )
        // The epoch millis go straight into the SQL text. An event counts only when it lies
        // entirely inside the window, so one that started an hour ago is skipped.
        val selection: String = "(( ${CalendarContract.Events.DTSTART} >= ${today.time} ) AND ( ${CalendarContract.Events.DTEND} <= ${windowEnd.time} ))"
        val cursor = OFSApplication.context?.let {
            if (ContextCompat.checkSelfPermission(it,
                    Manifest.permission.READ_CALENDAR
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A non-local return out of the inline let, so removeAllEvents ends without
                // querying when READ_CALENDAR is not granted.
                return
            }
            contentResolver?.query(
                CalendarContract.Events.CONTENT_URI,
                projection,
                selection,
                null,
                null
            )
        } ?: return
        // use closes the cursor after the loop, even when a row throws.
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    // The item fields do not change between rows, but they are checked per row.
                    if (item.sessionDate.isNotEmpty() && item.startTime.isNotEmpty() && item.endTime.isNotEmpty()) {
                        val startTime=item.startTime.convertCalendarTimeToAmFormat()
                        // A single space joins the date and the time, the same layout every other
                        // builder here uses, so a row written by the insert functions gives the
                        // same millis when parsed again.
                        val stringStartTime = "${item.sessionDate} $startTime"
                        val endTime=item.endTime.convertCalendarTimeToAmFormat()
                        val stringEndTime = "${item.sessionDate} $endTime"
                        // Without a timezone no dates are computed, and no row can match.
                        if (item.timezone.isNotEmpty()){
                            val dateStartTime = getCalenderDate(stringStartTime, item.timezone)
                            val dateEndTime = getCalenderDate(stringEndTime, item.timezone)

                            if (dateStartTime != null && dateEndTime != null) {
                                // Indexes follow the projection: 0 _ID, 1 TITLE, 2 DTSTART, 3
                                // DTEND. Rows with a null title or time are passed over.
                                if (cursor.getString(1)!=null && cursor.getString(2)!=null && cursor.getString(3)!=null) {
                                    val eventTitle = cursor.getString(1)
                                    val eventStartTime = cursor.getString(2)
                                    val eventEndTime = cursor.getString(3)
                                    // Title matching is case-sensitive, and the times are compared
                                    // as decimal text. For example, 1700000000000L.toString() must
                                    // equal the column string exactly.
                                    if (eventTitle == item.eventTitle
                                        && eventStartTime == dateStartTime.time.toString()
                                        && eventEndTime == dateEndTime.time.toString()
                                    ) {
                                        val eventId = cursor.getString(0)
                                        LogEx.d("Remove Event - Id", eventId)
                                        // The row id is added to the Events URI, so delete affects
                                        // only that row. Several matching rows are each deleted in
                                        // turn.
                                        val deleteUri: Uri = ContentUris.withAppendedId(
                                            CalendarContract.Events.CONTENT_URI,
                                            eventId.toLong()
                                        )
                                        val rowsDeleted: Int? =
                                            contentResolver?.delete(deleteUri, null, null)
                                        LogEx.d("Remove Rows", rowsDeleted.toString())
                                    }
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        // Any failure, such as a parse error or a missing permission, ends the scan early. Rows
        // already deleted stay deleted.
        e.printStackTrace()
    }
}

/**
 * Passes the text through convertTime, using CalendarDateFormat as both the input and output
 * pattern along with the given zone, then parses the result with the same pattern in Locale.US.
 * The formatter has no explicit zone, so parsing uses the device default. Unparseable text throws
 * ParseException, and every caller catches it.
 */
fun getCalenderDate(dateString:String,timeZone:String):Date?{
    return SimpleDateFormat(DateFormat.CalendarDateFormat.value, Locale.US)
        .parse(dateString.convertTime(DateFormat.CalendarDateFormat.value,DateFormat.CalendarDateFormat.value,timeZone))
}

/**
 * Inserts one event for a session detail, with a description built from its room and session
 * description. The insert result is ignored, so a caller gets no id back.
 */
fun addSessionDetailEvents(item: SessionDetailInfo) {
    try {
        // A null startTime or endTime puts the text "null" into the string that getCalenderDate
        // parses.
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        // A null sessionName gives an empty title, which the lookups then have to match exactly.
        val title = item.sessionName ?: ""

        val dateStartTime = getCalenderDate(stringStartTime, item.timezone)
        val dateEndTime = getCalenderDate(stringEndTime, item.timezone)

        // The insert happens only when both ends parse.
        if (dateStartTime != null && dateEndTime != null) {
            val contentResolver = OFSApplication.context?.contentResolver
            val contentValues = ContentValues()
            contentValues.put(CalendarContract.Events.DTSTART, dateStartTime.time)
            contentValues.put(CalendarContract.Events.DTEND, dateEndTime.time)
            contentValues.put(CalendarContract.Events.TITLE, title)
            // Only non-empty fields add a line. With none, the stored description is an empty
            // string.
            val description = StringBuilder()
            if (item.roomName.isNotEmpty()) {
                description.append("Room: ${item.roomName}\n")
            }
            if (item.sessionDescription.isNotEmpty()) {
                description.append("Description: ${item.sessionDescription}\n")
            }
            contentValues.put(CalendarContract.Events.DESCRIPTION, description.toString())
            // getCalendarId runs its own READ_CALENDAR query here. Without that permission it
            // falls back to its default id.
            contentValues.put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            // The provider refuses an Events insert that lacks a timezone, a calendar id and a
            // start, so these columns are always set.
            contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, item.timezone)
            OFSApplication.context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The values are built before the permission check. Without WRITE_CALENDAR
                    // this returns before inserting, and nothing is reported.
                    return
                }
                contentResolver?.insert(CalendarContract.Events.CONTENT_URI, contentValues)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Inserts a new row rather than changing an existing one and returns the inserted event's id (""
 * when nothing was inserted). No permission is checked here. Without WRITE_CALENDAR, insert throws
 * and the catch swallows it.
 */
fun updateEventsInCalender(item: MyBookingInfo): String {
    try {
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val title = item.sessionName ?: ""

        val dateStartTime = getCalenderDate(stringStartTime, item.timezone)
        val dateEndTime = getCalenderDate(stringEndTime, item.timezone)

        if (dateStartTime != null && dateEndTime != null) {
            val contentResolver = OFSApplication.context?.contentResolver
            val contentValues = ContentValues()
            contentValues.put(CalendarContract.Events.DTSTART, dateStartTime.time)
            contentValues.put(CalendarContract.Events.DTEND, dateEndTime.time)
            contentValues.put(CalendarContract.Events.TITLE, title)
            val description = StringBuilder()
            // Only the room goes into this description, unlike addSessionDetailEvents, which also
            // writes the session description.
            if (item.roomName.isNotEmpty()){
                description.append("Room: ${item.roomName}\n")
            }
            contentValues.put(CalendarContract.Events.DESCRIPTION, description.toString())
            contentValues.put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            contentValues.put(CalendarContract.Events.EVENT_TIMEZONE, item.timezone)
            // insert returns the new row's content URI, and its last segment is the row id as
            // text. Callers later pass that id to updateCalendarEvent or deleteEventFromCalendar.
            return contentResolver?.insert(CalendarContract.Events.CONTENT_URI, contentValues)?.lastPathSegment ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
/**
 * Returns true when an event inside the session's own time span has the same title, ignoring case,
 * and exactly the same start and end millis.
 */
fun checkEventInCalendar(item: SessionDetailInfo): Boolean {
    try {
        val contentResolver= OFSApplication.context?.contentResolver
        val title = item.sessionName ?: ""
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val dateStartTime = getCalenderDate(stringStartTime, item.timezone)
        val dateEndTime = getCalenderDate(stringEndTime, item.timezone)

        if (dateStartTime != null && dateEndTime != null) {
            val projection: Array<String> = arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
            )
            // The window is the session itself: DTSTART at or after its start and DTEND at or
            // before its end. Only events fully inside it come back, and the loop then requires an
            // exact match.
            val selection: String = "(( ${CalendarContract.Events.DTSTART} >= ${dateStartTime.time} ) AND ( ${CalendarContract.Events.DTEND} <= ${dateEndTime.time} ))"
            OFSApplication.context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without READ_CALENDAR the answer is false, the same as when no event exists.
                    return false
                }
                contentResolver?.query(
                    CalendarContract.Events.CONTENT_URI,
                    projection,
                    selection,
                    null,
                    null
                )
            }?.use {
                if (it.moveToFirst()) {
                    do {
                        if (it.getString(1)!=null && it.getString(2)!=null && it.getString(3)!=null) {
                            val eventTitle = it.getString(1)
                            val eventStartTime = it.getString(2)
                            val eventEndTime = it.getString(3)
                            // Both times are digit strings, so ignoreCase affects only the title
                            // comparison.
                            if (title.equals(eventTitle, ignoreCase = true) && dateStartTime.time.toString()
                                    .equals(eventStartTime, ignoreCase = true) && dateEndTime.time.toString()
                                    .equals(eventEndTime, ignoreCase = true)
                            ) {
                                return true
                            }
                        }
                    } while (it.moveToNext())
                }
            }
        }
        return false
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * Works like checkEventInCalendar but for MyBookingInfo, and the title comparison here is
 * case-sensitive.
 */
fun checkMyBookingEventExistsInCalender(item: MyBookingInfo): Boolean {
    try {
        val contentResolver= OFSApplication.context?.contentResolver
        val title = item.sessionName ?: ""
        val stringStartTime =
            "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val dateStartTime = getCalenderDate(stringStartTime, item.timezone)
        val dateEndTime = getCalenderDate(stringEndTime, item.timezone)

        if (dateStartTime != null && dateEndTime != null) {
            val projection: Array<String> = arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
            )
            val selection: String =
                "(( ${CalendarContract.Events.DTSTART} >= ${dateStartTime.time} ) AND ( ${CalendarContract.Events.DTEND} <= ${dateEndTime.time} ))"
            OFSApplication.context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
                contentResolver?.query(
                    CalendarContract.Events.CONTENT_URI,
                    projection,
                    selection,
                    null,
                    null
                )
            }?.use {
                if (it.moveToFirst()) {
                    do {
                        if (it.getString(1)!=null && it.getString(2)!=null && it.getString(3)!=null) {
                            val eventTitle = it.getString(1)
                            val eventStartTime = it.getString(2)
                            val eventEndTime = it.getString(3)
                            // The first row with the same title, start and end ends the search.
                            if (title == eventTitle && dateStartTime.time.toString() == eventStartTime && dateEndTime.time.toString() == eventEndTime
                            ) {
                                return true
                            }
                        }
                    } while (it.moveToNext())
                }
            }
        }
        return false
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

/**
 * Changes the title, start and end of the event with the given id in place, leaving its
 * description, timezone and calendar as they are. Neither permission is checked here. Without
 * WRITE_CALENDAR, update throws and the catch swallows it.
 */
fun updateCalendarEvent(item: MyBookingInfo, eventIdentifier: String) {
    try {
        // toLong throws NumberFormatException for "" or other non-numeric ids, so nothing is
        // updated.
        val updateId: Long = eventIdentifier.toLong()
        val contentResolver= OFSApplication.context?.contentResolver
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val title = item.sessionName ?: ""
        LogEx.d("Event Update Event",title)
        val dateStartTime=getCalenderDate(stringStartTime,item.timezone)
        val dateEndTime=getCalenderDate(stringEndTime,item.timezone)
        val updateUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, updateId)
        val args = ContentValues()
        args.put(CalendarContract.Events.TITLE, title)
        // No null check comes first. ContentValues.put accepts a null Long, so a time that fails
        // to parse is written as null.
        args.put(CalendarContract.Events.DTSTART, dateStartTime?.time)
        args.put(CalendarContract.Events.DTEND, dateEndTime?.time)
        contentResolver?.update(updateUri, args, null, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Deletes the event with the given numeric id. An empty or non-numeric id throws in toLong, and
 * the catch swallows it.
 */
fun deleteEventFromCalendar(eventIdentifier: String) {
    try {
        val deleteId: Long = eventIdentifier.toLong()
        val contentResolver= OFSApplication.context?.contentResolver
        LogEx.d("Event Delete Event",deleteId.toString())
        val deleteUri: Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, deleteId)
        // rowsDeleted is 0 when no row has this id and null when there is no context. Both are
        // only logged.
        val rowsDeleted: Int? = contentResolver?.delete(deleteUri, null, null)
        LogEx.d("Event Delete Event",rowsDeleted.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Inserts a new event, whose description lists the room, instructor and Zoom link when present,
 * with the address as its location. eventIdentifier is not read, so each call adds another row.
 */
fun updateDashboardEvents(item: MyBookingInfo, eventIdentifier: String = "") {
    try {
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val title = item.sessionName ?: ""
        LogEx.d("Event Update Event",title)
        val dateStartTime=getCalenderDate(stringStartTime,item.timezone)
        val dateEndTime=getCalenderDate(stringEndTime,item.timezone)
        if (dateStartTime != null && dateEndTime != null) {
            val contentResolver=OFSApplication.context?.contentResolver
            val updateContent=ContentValues()
            updateContent.put(CalendarContract.Events.TITLE, title)
            updateContent.put(CalendarContract.Events.DTSTART, dateStartTime.time)
            updateContent.put(CalendarContract.Events.DTEND, dateEndTime.time)
            val description = StringBuilder()
            if (item.roomName.isNotEmpty()){
                description.append("Room: ${item.roomName}\n")
            }
            if (item.instructor.isNotEmpty()){
                description.append("Instructor: ${item.instructor}\n")
            }
            if (item.zoomJoinURL.isNotEmpty()){
                // URL() throws MalformedURLException for text that is not a valid URL. That
                // exception is caught, and then no event is inserted at all.
                description.append("Zoom: ${URL(item.zoomJoinURL)}\n")
            }
            updateContent.put(CalendarContract.Events.DESCRIPTION, description.toString())
            updateContent.put(CalendarContract.Events.CALENDAR_ID, getCalendarId())
            updateContent.put(CalendarContract.Events.EVENT_TIMEZONE, item.timezone)
            // EVENT_LOCATION is left out entirely when the address is empty, rather than stored as
            // an empty string.
            if (item.address.isNotEmpty()) {
                updateContent.put(CalendarContract.Events.EVENT_LOCATION, item.address)
            }
            OFSApplication.context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.WRITE_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without WRITE_CALENDAR this returns before inserting, after the values have
                    // already been built.
                    return
                }
                contentResolver?.insert(CalendarContract.Events.CONTENT_URI, updateContent)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the _ID of the first visible primary calendar, or 3 when there is no permission, no
 * context, no such calendar, or an error.
 */
private fun getCalendarId():Long {
    var calendarId = 3L
    try {
        val contentResolver= OFSApplication.context?.contentResolver
        val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI
        OFSApplication.context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.READ_CALENDAR
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // A non-local return from the let. It only runs when a context exists, and a null
                // context leaves the resolver null, so the default is returned anyway.
                return calendarId
            }
        }
        // A null projection returns all columns, so the _ID index is looked up by name, not by
        // position.
        val cursor = contentResolver?.query(
            calendarUri,
            null,
            "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.IS_PRIMARY} = 1",
            null,
            null
        )
        // Only the first matching calendar is used. If several are primary and visible, the
        // provider's row order decides which one.
        if (cursor?.moveToFirst() == true
        ) {
            calendarId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID))
        }
        cursor?.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return calendarId
}

/**
 * Despite its name, this returns the id, as text, of the first event whose title, start and end
 * match the booking exactly, or "" when none matches, permission is missing, or an error occurs.
 */
fun getAllEvents(item: MyBookingInfo): String {
    try {
        val contentResolver= OFSApplication.context?.contentResolver
        val title = item.sessionName ?: ""
        val stringStartTime = "${item.sessionDate} ${item.startTime?.convertCalendarTimeToAmFormat()}"
        val stringEndTime = "${item.sessionDate} ${item.endTime?.convertCalendarTimeToAmFormat()}"
        val dateStartTime=getCalenderDate(stringStartTime,item.timezone)
        val dateEndTime=getCalenderDate(stringEndTime,item.timezone)
        if (dateStartTime != null && dateEndTime != null) {
            val projection: Array<String> = arrayOf(
                CalendarContract.Events._ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND
            )
            val selection: String =
                "(( ${CalendarContract.Events.DTSTART} >= ${dateStartTime.time} ) AND ( ${CalendarContract.Events.DTEND} <= ${dateEndTime.time} ))"
            OFSApplication.context?.let {
                if (ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.READ_CALENDAR
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return ""
                }
                contentResolver?.query(
                    CalendarContract.Events.CONTENT_URI,
                    projection,
                    selection,
                    null,
                    null
                )
            }?.use {
                if (it.moveToFirst()) {
                    do {
                        // The _ID is checked as well, because it is the value returned.
                        if (it.getString(0)!=null && it.getString(1)!=null && it.getString(2)!=null && it.getString(3)!=null) {
                            val eventId = it.getString(0)
                            val eventTitle = it.getString(1)
                            val eventStartTime = it.getString(2)
                            val eventEndTime = it.getString(3)
                            if (title == eventTitle && dateStartTime.time.toString() == eventStartTime && dateEndTime.time.toString() == eventEndTime
                            ) {
                                // The string form of the row id is returned as-is, ready for
                                // updateCalendarEvent or deleteEventFromCalendar.
                                return eventId
                            }
                        }
                    } while (it.moveToNext())
                }
            }
        }
        return ""
    } catch (e: Exception) {
        e.printStackTrace()
        return ""
    }
}
