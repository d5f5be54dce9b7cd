package com.solvilin.client.database

import androidx.room.Dao

/** Access to [NotificationData]; no caller queries it yet. */
@Dao
interface NotificationDAO
