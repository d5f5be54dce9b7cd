/*
 * Room data-access interface for the CalEvent table. Reads return a Single list and writes return
 * a Completable, so each call runs only when its stream is subscribed.
 */
package com.solvilin.client.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

@Dao
interface CalEventDAO {
    @Query("select * from calevent  order by startTime")
    fun getAllCalenderList(): Single<List<CalEvent>>

    /**
     * Emits an empty list, not an error, when no row has that bookingID.
     */
    @Query("select * from calevent Where bookingID = :bookingID")
    fun getEventByBookingID(bookingID: String): Single<List<CalEvent>>

    /**
     * Matches the row by primaryId, so the entity passed in needs the key that was read back from
     * the table.
     */
    @Delete
    fun deleteEntry(entity: CalEvent) :Completable

    @Query("delete from calevent")
    fun removeAllCalenderEvents(): Completable

    @Insert
    fun insertEvent(event: CalEvent) :Completable

    @Update
    fun updateCalEvent(calEvent: CalEvent) :Completable

    @Insert
    fun insertAllEvents(events: ArrayList<CalEvent>) :Completable
}
