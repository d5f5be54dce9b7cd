package com.solvilin.client.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A received push notification; the columns are those of the `NotificationData` table that
 * MIGRATION_4_5 creates.
 */
@Entity(tableName = "NotificationData")
data class NotificationData(
        @PrimaryKey(autoGenerate = true)
        var primaryId: Int = 0,
        var pushID: String = "",
        var pushText: String = "",
        var pushType: String = "",
        var pushData: String = "",
        var pushTime: String = "",
        var isRead: Boolean = false
)
