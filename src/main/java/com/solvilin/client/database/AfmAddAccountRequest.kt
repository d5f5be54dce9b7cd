package com.solvilin.client.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored request to link an AccuroFit account; nothing in the app reads its columns yet, so it
 * holds only the key Room needs.
 */
@Entity
data class AfmAddAccountRequest(
        @PrimaryKey(autoGenerate = true)
        var primaryId: Int = 0
)
