package com.solvilin.client.extensions

/**
 * SimpleDateFormat patterns, by the names the screens use. Server dates are "yyyy-MM-dd" and
 * server times 24-hour "HH:mm"; challenge dates are ISO instants in UTC.
 */
enum class DateFormat(val value: String) {
    /** Session date as the server sends it, e.g. 2024-03-05. */
    DateFormat2("yyyy-MM-dd"),

    /** Session date as shown on the review screen, e.g. Tue, 05 Mar 2024. */
    DateFormat6("EEE, dd MMM yyyy"),

    /** Workout date in the ETF pod history, e.g. 05 Mar 2024. */
    DateFormat29("dd MMM yyyy"),

    /** Challenge start dates, e.g. 2024-03-05T09:30:00.000Z. */
    DateFormat33("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),

    /** Session date and 12-hour start or end time, parsed into device calendar events. */
    CalendarDateFormat("yyyy-MM-dd hh:mm a"),

    /** Workout time in the ETF pod history, e.g. 09:30 AM. */
    TimeFormat3("hh:mm a"),

    /** Session time as the server sends it, e.g. 14:30. */
    TimeFormat4("HH:mm"),

    /** Session time in 12-hour form, e.g. 02:30 PM. */
    TimeFormat5("hh:mm a")
}
