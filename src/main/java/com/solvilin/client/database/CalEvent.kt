package com.solvilin.client.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * primaryId 0 lets Room assign the key on insert; the empty-string defaults match the migration's
 * NOT NULL columns.
 */
@Entity(tableName = "CalEvent")
data class CalEvent(
        @PrimaryKey(autoGenerate = true)
        var primaryId :Int = 0,
        var eventTitle:String= "",
        var startTime:String= "",
        var endTime:String= "",
        var sessionDate:String= "",
        var timezone:String= "",
        var eventIdentifier:String= "",
        var sessionID:String= "",
        var bookingID:String= "",
        var clientID:String= ""
)
