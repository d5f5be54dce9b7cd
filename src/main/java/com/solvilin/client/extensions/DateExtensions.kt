/*
 * String and Date conversions between server, UTC and device wall-clock times, all built on
 * SimpleDateFormat with Locale.US. A fresh formatter is created on every call, so no formatter is
 * shared between calls. Conversions that read text return the input unchanged on a ParseException,
 * while getDate lets it propagate.
 */
package com.solvilin.client.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Locale.US throughout: these strings are parsed again (AM/PM markers, month names), and the
// device locale would write markers that the US parsers in EventHelper cannot read back.

/**
 * Rewrites [date] from [inputFormat] to [outputFormat] in the device zone. Text that does not
 * match [inputFormat] is returned unchanged.
 */
fun convertDate(date: String, inputFormat: String, outputFormat: String): String {
    // parse reads from the start of the text and ignores anything after the pattern, so "14:30:15"
    // with "HH:mm" is read as 14:30.
    return try {
        SimpleDateFormat(outputFormat, Locale.US)
            .format(SimpleDateFormat(inputFormat, Locale.US).parse(date)!!)
    } catch (e: ParseException) {
        date
    }
}

/** Rewrites a time from [inputFormat] to [outputFormat], like [convertDate]. */
fun convertTime(time: String, inputFormat: String, outputFormat: String): String =
    convertDate(time, inputFormat, outputFormat)

/**
 * Reads this text as a wall-clock time in [timeZone] (an id such as "Australia/Sydney") and writes
 * the same instant as the device zone's wall-clock time. Text that does not match [inputFormat]
 * is returned unchanged.
 */
fun String.convertTime(inputFormat: String, outputFormat: String, timeZone: String): String {
    return try {
        val parser = SimpleDateFormat(inputFormat, Locale.US)
        // An empty id would give GMT; a session without a zone is taken as device time instead.
        if (timeZone.isNotEmpty()) {
            // TimeZone.getTimeZone also returns GMT for an id it does not know, without any error.
            parser.timeZone = TimeZone.getTimeZone(timeZone)
        }
        // Only the parser gets the zone; the output formatter keeps the device zone, so "09:00" in
        // a zone at UTC+10 becomes "01:00" on a device at UTC+2.
        SimpleDateFormat(outputFormat, Locale.US).format(parser.parse(this)!!)
    } catch (e: ParseException) {
        this
    }
}

/** Turns a server time such as "14:30" (seconds, if any, are ignored) into "02:30 PM". */
// convertDate, not convertTime: inside a String extension convertTime(this, a, b) could bind to
// the zone form with this String as receiver.
fun String.convertCalendarTimeToAmFormat(): String =
    convertDate(this, DateFormat.TimeFormat4.value, DateFormat.TimeFormat5.value)

/** Parses this text with [format] in the device zone; throws ParseException when it does not fit. */
fun String.getDate(format: String): Date = SimpleDateFormat(format, Locale.US).parse(this)!!

/**
 * The receiver is a pattern. Returns now truncated to what the pattern holds, so for
 * "yyyy-MM-dd" it is today at midnight and compares equal to a date parsed with that pattern.
 */
fun String.getCurrentDate(): Date {
    val formatter = SimpleDateFormat(this, Locale.US)
    // Formatting then parsing drops every field the pattern lacks, so with "yyyy-MM-dd" the hours,
    // minutes and seconds become zero in the device zone.
    return formatter.parse(formatter.format(Date()))!!
}

/** Formats this instant with [format] as UTC wall-clock time. */
fun Date.getDateStringInUTC(format: String): String {
    val formatter = SimpleDateFormat(format, Locale.US)
    // In UTC the quoted 'Z' of the challenge pattern matches the zone, since SimpleDateFormat
    // writes it as text, not as an offset.
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(this)
}

/**
 * Reads this text as UTC and writes the same instant, with the same [format], as wall-clock time
 * in [timezone] (the device zone when it is empty). Unparseable text is returned unchanged.
 */
fun String.getDateInLocalFormatFromUTC(format: String, timezone: String): String {
    return try {
        val parser = SimpleDateFormat(format, Locale.US)
        // The 'Z' in such patterns is quoted text, so the zone must be set here or the text would
        // be read as device time.
        parser.timeZone = TimeZone.getTimeZone("UTC")
        val formatter = SimpleDateFormat(format, Locale.US)
        if (timezone.isNotEmpty()) {
            formatter.timeZone = TimeZone.getTimeZone(timezone)
        }
        formatter.format(parser.parse(this)!!)
    } catch (e: ParseException) {
        this
    }
}

/** Formats epoch milliseconds with [format] in the device zone. */
fun convertLongTimeToString(time: Long, format: String): String =
    SimpleDateFormat(format, Locale.US).format(Date(time))
