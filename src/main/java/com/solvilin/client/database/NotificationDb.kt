/*
 * Defines a Room database holding notification, AfmAddAccountRequest and calendar-event tables,
 * and hands out one shared instance through getDatabase. The first caller builds it under a lock,
 * and later callers read the volatile field without locking. A 4-to-5 migration creates three
 * tables if they are absent. Any other upgrade that has no migration drops and rebuilds the
 * database.
 */
package com.solvilin.client.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solvilin.client.database.dao.AccuroFitDAO

/**
 * Version 5 is the end point of MIGRATION_4_5. Raising it needs a new migration, or the
 * destructive fallback wipes the stored rows.
 */
@Database(entities = [NotificationData::class, AfmAddAccountRequest::class,CalEvent::class], version = 5,exportSchema = false)
abstract class NotificationDb : RoomDatabase() {

    abstract fun notificationDao(): NotificationDAO
    abstract fun accuroFitDAO(): AccuroFitDAO
    abstract fun calEventDao(): CalEventDAO

    companion object {

        /**
         * Makes an instance written by one thread visible to the unlocked read in other threads.
         */
        @Volatile
        private var INSTANCE: NotificationDb? = null
        fun getDatabase(context: Context): NotificationDb {
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                val MIGRATION_4_5: Migration = object : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Column names, types and NOT NULL flags must match the CalEvent entity
                        // exactly, or Room rejects the migrated schema when it opens the database.
                        database.execSQL("CREATE TABLE IF NOT EXISTS `CalEvent` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventTitle` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `sessionDate` TEXT NOT NULL, `timezone` TEXT NOT NULL, `eventIdentifier` TEXT NOT NULL, `sessionID` TEXT NOT NULL, `bookingID` TEXT NOT NULL, `clientID` TEXT NOT NULL)")
                        database.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pushID` TEXT NOT NULL, `pushText` TEXT NOT NULL, `pushType` TEXT NOT NULL, `pushData` TEXT NOT NULL, `pushTime` TEXT NOT NULL, `isRead` BOOLEAN NOT NULL DEFAULT(false))")
                        database.execSQL("CREATE TABLE IF NOT EXISTS `AFTrainingModel` (`primaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT NOT NULL, `startTime` TEXT NOT NULL, `classMembers` TEXT NOT NULL, `avgHeartRate` TEXT NOT NULL, `totalCalories` TEXT NOT NULL,`className` TEXT NOT NULL)")

                    }
                }
                // The application context keeps this long-lived singleton from holding on to a
                // shorter-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDb::class.java,
                    "notification_database"
                ).addMigrations(MIGRATION_4_5).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
