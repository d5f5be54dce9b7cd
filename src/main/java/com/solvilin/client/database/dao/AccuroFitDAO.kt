package com.solvilin.client.database.dao

import androidx.room.Dao

/** Access to the AccuroFit tables; no caller queries them yet. */
@Dao
interface AccuroFitDAO
