/*
 * Loads the signed-in client's bookings and prepares them for display, and gives access to locally
 * stored calendar events tied to those bookings. getMyBookings checks connectivity, calls the
 * repository in viewModelScope, and fills display fields with either SessionUtils or the booking's
 * own values, depending on the booking's time zone and location type. It then keeps bookings dated
 * today or later and posts them to myBookingLiveData. Loading state and errors go to isViewLoading
 * and onMessageError. The calendar methods pass straight through to the DAO's RxJava types and
 * leave subscription to the caller.
 */
package com.solvilin.client.viewmodel.classes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solvilin.client.OFSApplication
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.getNetworkErrorInfo
import com.solvilin.client.database.CalEvent
import com.solvilin.client.database.NotificationDb
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getAcronyms
import com.solvilin.client.extensions.getCurrentDate
import com.solvilin.client.extensions.getDate
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.SessionUtils
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class MyBookingsViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Starts as null so observers can tell "not loaded yet" apart from an empty result, which is
     * posted as an empty list.
     */
    private val myBookingData = MutableLiveData<ArrayList<MyBookingInfo>?>().apply { value = null }
    val myBookingLiveData: LiveData<ArrayList<MyBookingInfo>?> = myBookingData

    private val _isViewLoading = MutableLiveData<Boolean>()
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    private val _onMessageError = MutableLiveData<NetworkResponseErrorInfo?>()
    val onMessageError: LiveData<NetworkResponseErrorInfo?> = _onMessageError

    private val getRepository: GetRepository = RepositoryProvider.provideGetRepository(application)

    /**
     * DAO for the calendar events saved alongside bookings; every calendar method below delegates
     * to it.
     */
    private val calDao = NotificationDb.getDatabase(application).calEventDao()


    /**
     * Catches anything thrown inside the launched coroutine, including a ParseException from
     * parsing sessionDate. It reports the exception text as an error and clears the loading flag.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        _onMessageError.value = getNetworkErrorInfo(message = e.toString())
        _isViewLoading.postValue(false)
    }

    fun getMyBookings() {
        if (MethodHelper.isConnectingToInternet()) {
            _isViewLoading.postValue(true)
            val prefs = PreferenceHelper.defaultPrefs(OFSApplication.context)
            // A missing client ID becomes an empty string, and the request is still sent with it.
            val clientID=prefs.getString(PrefConstants.CLIENT_ID, null) ?: ""
            val isDigitalLoc=prefs.getBoolean(PrefConstants.DIGITAL_LOCATION, false)
            // The device zone is read once, before launching, and every booking is compared
            // against this same ID.
            val currentTimeZone=TimeZone.getDefault().id
            viewModelScope.launch(exceptionHandler) {
                val myBookingResponse = getRepository.getMyBookings(clientID)

                if (myBookingResponse.isSuccessful) {
                    // A null body or null data posts nothing, but the loading flag is still
                    // cleared after this block.
                    myBookingResponse.body()?.let { bookingsInfoList ->
                        if (bookingsInfoList.success) {
                            bookingsInfoList.data?.let { bookings ->
                                if (bookings.isNotEmpty()){
                                    val modifiedBookingInfoList = ArrayList<MyBookingInfo>()
                                    bookings.forEach { bookingInfo->
                                        if (bookingInfo.timezone != currentTimeZone && ((isDigitalLoc) || (bookingInfo.sessionLocationType=="digital"))){
                                            val modifiedBookingInfo = SessionUtils.setDataIfDigitalLocation(bookingInfo)
                                            modifiedBookingInfoList.add(modifiedBookingInfo)
                                        }else{
                                            // Display fields are filled from the booking itself,
                                            // so later filtering and sorting can always read
                                            // digitalSessionDate.
                                            val sessionTimeZone=bookingInfo.timezone
                                            // An unrecognised zone ID makes TimeZone.getTimeZone
                                            // return GMT instead of failing.
                                            val tz = TimeZone.getTimeZone(sessionTimeZone)
                                            // The daylight-time check uses the session's date, not
                                            // today's, so a summer session booked in winter still
                                            // gets the daylight name.
                                            bookingInfo.digitalTimeZone = if (tz.inDaylightTime(SimpleDateFormat(DateFormat.DateFormat2.value).parse(bookingInfo.sessionDate))) {
                                                tz.getDisplayName(true, TimeZone.LONG, Locale.ENGLISH).getAcronyms()
                                            } else {
                                                tz.getDisplayName(Locale.ENGLISH).getAcronyms()
                                            }
                                            bookingInfo.digitalSessionDate=bookingInfo.sessionDate
                                            bookingInfo.digitalStartTime=bookingInfo.startTime
                                            bookingInfo.digitalEndTime=bookingInfo.endTime
                                            modifiedBookingInfoList.add(bookingInfo)
                                        }

                                    }
                                    // Keep only bookings from today onward, ordered by session date
                                    val modifiedCurrentBookingInfoList =ArrayList<MyBookingInfo>().apply {
                                        modifiedBookingInfoList.map {bookingInfo->
                                            val modifiedStartDate = bookingInfo.digitalSessionDate.getDate(DateFormat.DateFormat2.value)
                                            if (modifiedStartDate.compareTo(DateFormat.DateFormat2.value.getCurrentDate())>=0){
                                                add(bookingInfo)
                                            }
                                        }
                                    }.sortedBy { it.digitalSessionDate }
                                    // The sorted result is copied back into the ArrayList because
                                    // the LiveData holds an ArrayList.
                                    modifiedBookingInfoList.clear()
                                    modifiedBookingInfoList.addAll(modifiedCurrentBookingInfoList)
                                    myBookingData.value=modifiedBookingInfoList
                                }else{
                                    // An empty list is posted unchanged, with no filtering.
                                    myBookingData.value=bookings
                                }

                            }


                        } else {
                            // A missing errorCode becomes 0.
                            val networkResponseErrorInfo = getNetworkErrorInfo(bookingsInfoList.errorCode ?: 0, bookingsInfoList.message.toString())
                            _onMessageError.value = networkResponseErrorInfo
                        }
                    }
                } else {
                    // A non-2xx HTTP response is reported using the raw error body text.
                    val networkResponseErrorInfo = getNetworkErrorInfo(errorBody = myBookingResponse.errorBody()?.string().toString())
                    _onMessageError.value = networkResponseErrorInfo
                }
                _isViewLoading.postValue(false)
            }
        } else {
            // Offline: no request is made, and the error and the cleared loading flag are posted
            // right away.
            val networkResponseErrorInfo = getNetworkErrorInfo(isInternetAvailable = false)
            _onMessageError.value = networkResponseErrorInfo
            _isViewLoading.postValue(false)
        }
    }

    /**
     * Returns the DAO's Single unchanged, so the query runs when the caller subscribes, on
     * whatever scheduler the caller chooses.
     */
    fun getCalEvents(): Single<List<CalEvent>> {
        return calDao.getAllCalenderList()
    }
    /**
     * Builds a CalEvent with no primaryId set and hands it to insertEvent. eventId is stored as
     * eventIdentifier.
     */
    fun saveCalEvent(sessionName: String,startTime: String,endTime: String,sessionDate: String,timezone: String,bookingID: String,eventId: String,sessionID:String):Completable{

        val event=CalEvent().apply {
            this.eventTitle=sessionName
            this.sessionDate=sessionDate
            this.startTime=startTime
            this.endTime=endTime
            this.bookingID=bookingID
            this.eventIdentifier=eventId
            this.timezone=timezone
            this.sessionID=sessionID
        }

        return calDao.insertEvent(event)
    }
    /**
     * The caller-supplied primaryId is set on the event that is passed to updateCalEvent.
     */
    fun updateCalEvent(primaryId:Int,eventID: String,sessionName: String,startTime: String,endTime: String,sessionDate: String,bookingID: String="",sessionID: String,timezone: String):Completable{
        val primary=calDao.getEventByBookingID(bookingID).map {
            it[0].primaryId
        }
        LogEx.d("","primaryID: "+primary)
        val event=CalEvent().apply {
            this.primaryId=primaryId
            this.eventTitle=sessionName
            this.sessionDate=sessionDate
            this.startTime=startTime
            this.endTime=endTime
            this.bookingID=bookingID
            this.eventIdentifier=eventID
            this.sessionID=sessionID
            this.timezone=timezone
        }
        return calDao.updateCalEvent(event)
    }
    /**
     * Removes every stored calendar event, not just those for the current bookings.
     */
    fun deleteEvents(): Completable {
        return calDao.removeAllCalenderEvents()
    }
    /**
     * Deletes the given CalEvent through the DAO, which matches it against the stored rows.
     */
    fun deleteEntry(item: CalEvent):Completable{
        return calDao.deleteEntry(item)
    }

    companion object{
        const val TAG="MyBookingsViewModel"
    }



}
