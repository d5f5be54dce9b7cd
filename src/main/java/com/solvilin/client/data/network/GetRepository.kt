/*
 * Forwards each read to the wrapped RestApiService with the same arguments and adds no caching,
 * retries or error handling. A caller therefore gets exactly what the service returns or throws.
 * The suspend methods must be called from a coroutine; the plain ones return the service's own
 * result for the caller to run.
 */
package com.solvilin.client.data.network

/**
 * Thin pass-through over RestApiService for the reading calls, the counterpart of PostRepository.
 * Each method keeps the sync or suspend form of the service method it calls.
 */
class GetRepository(val apiService: RestApiService) {

    /**
     * Order is siteID then clientID; swapping the two strings still compiles.
     */
    suspend fun getProperties(primaryInfoDisplay: String, requiredFields: String,
                              siteID: String, clientID: String) =
        apiService.getProperties(primaryInfoDisplay, requiredFields, siteID, clientID)

    suspend fun getPrimaryInfoSignUpData(primaryInfoDisplay: String, siteID: String) =
        apiService.getPrimaryInfoSignUpData(primaryInfoDisplay, siteID)

    suspend fun getBillingHistory(clientID: String, startDate: String, endDate: String) =
        apiService.getBillingHistory(clientID, startDate, endDate)

    suspend fun getBillingInformation(siteID: String, clientID: String) =
        apiService.getBillingInformation(siteID, clientID)

    suspend fun getMyBookings(clientID: String) =
        apiService.getMyBookings(clientID)

    suspend fun getStats(clientID: String, isSessionTemplateStats: Boolean,
                         isYearlyStats: Boolean, year: Int) =
        apiService.getStats(clientID, isSessionTemplateStats, isYearlyStats, year)

    /**
     * Not suspend, so the returned value is whatever the service method declares.
     */
    fun getContactLessCheckIn(siteID: String, clientID: String, apiVersion: String) =
        apiService.getContactLessCheckIn(siteID, clientID, apiVersion)

    /**
     * Takes no client or site; the result depends on the service alone.
     */
    suspend fun getSettings() =
        apiService.getSettings()

    suspend fun getAllSites(clientID: String) =
        apiService.getAllSites(clientID)

    // An empty content type asks for every kind: a challenge's list mixes articles, recipes and
    // videos.
    fun getContentList(clientID: String) =
        apiService.getContentList(clientID, "")

    /**
     * Order here is clientID then siteID, the reverse of getBillingInformation.
     */
    fun getPrivatePolicies(clientID: String, siteID: String) =
        apiService.getPrivatePolicies(clientID, siteID)

    fun verifyCreditsPrivate(clientID: String, sessionTypeID: String, sessionDate: String, siteID: String) =
        apiService.verifyCreditsPrivate(clientID, sessionTypeID, sessionDate, siteID)
}
