/*
 * Forwards each request straight to the RestApiService it holds, adding no logic, caching or error
 * handling of its own. Where no return type is written, it is inferred from the service, so
 * changing a RestApiService signature silently changes this class's API too. Plain functions
 * return whatever the service declares, such as the Retrofit Call objects spelled out further
 * down. Suspend functions must be called from a coroutine.
 */
package com.solvilin.client.data.network

import com.solvilin.client.data.response.DeleteUserInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.NetworkResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

/**
 * apiService is a public val, so callers can also reach the service directly instead of going
 * through these wrappers.
 */
class PostRepository(val apiService: RestApiService) {

    // define api calls from apiService here

    fun postLogin(request: LoginRequest) =
        apiService.postLogin(request)

    /**
     * The map is passed through unchanged, so which keys the server needs is settled by the
     * service and the caller, not here.
     */
    suspend fun updateProperties(request: HashMap<String, String>) =
        apiService.updateProperties(request)

    fun postSignUp(request: HashMap<String, String>) =
        apiService.postSignUp(request)

    fun addReferral(request: AddReferralRequest) =
        apiService.addReferral(request)

    suspend fun redeemGiftCard(request: RedeemGiftCardRequest) =
        apiService.redeemGiftCard(request)

    /**
     * The caller must build both the image part and the client ID RequestBody before calling.
     */
    suspend fun uploadProfileImage(body: MultipartBody.Part,
                                 reqClientID: RequestBody,) =
        apiService.uploadProfileImage(body, reqClientID)

    suspend fun createNewPassword(request: CreateNewPasswordRequest) =
        apiService.createNewPassword(request)

    fun postSessionPolicies(request: SessionPoliciesRequest) =
        apiService.postSessionPolicies(request)

    /**
     * All four IDs share the RequestBody type, so swapping two of them still compiles; the
     * argument order must match the service's parameter order exactly.
     */
    suspend fun postAgreement(body: MultipartBody.Part,
                                   reqClientID: RequestBody,
                                   reqSiteID: RequestBody,
                                   packageID: RequestBody,
                                   packageSubscriptionID: RequestBody,) =
        apiService.postAgreement(body, reqClientID, reqSiteID, packageID, packageSubscriptionID)

    fun resetPassword(request: ResetPasswordRequest) =
        apiService.resetPassword(request)

    fun addReferralBonus(request: AddReferralBonusRequest) =
        apiService.addReferralBonus(request)

    suspend fun logOut() =
        apiService.logOut()

    fun makePayment(request: PaymentRequest) =
        apiService.makePayment(request)

    fun joinWaitlist(request: PostWaitlistRequest) =
        apiService.joinWaitlist(request)

    fun confirmWaitlist(request: PostConfirmWaitlistRequest) =
        apiService.confirmWaitlist(request)

    suspend fun updateAutoRenew(request: UpdateAutoRenewRequest) =
        apiService.updateAutoRenew(request)

    suspend fun postAccountBalancePreference(request: AccountBalancePreferenceRequest) =
        apiService.postAccountBalancePreference(request)

    fun postCheckIn(request: CheckInRequest) = apiService.postCheckIn(request)

    /**
     * Values may be of any type, so how each is serialized depends on the converter configured for
     * the service.
     */
    fun postContactLessCheckIn(request: HashMap<String, Any>) = apiService.postContactLessCheckIn(request)

    /**
     * Nothing is sent until the caller runs execute or enqueue on the returned Call, and a
     * Retrofit Call can be run only once.
     */
    fun makeRefund(refundRequest: RefundRequest) : Call<NetworkResponse<MessageInfo>> = apiService.makeRefund(refundRequest)

    fun updateResourceBooking(updateResourceBookingRequest: UpdateResourceBookingRequest) : Call<NetworkResponse<MessageInfo>> = apiService.updateResourceBooking(updateResourceBookingRequest)

    fun updateContent(updateContentRequest: UpdateContentRequest) : Call<NetworkResponse<MessageInfo>> = apiService.updateContent(updateContentRequest)

    fun postFeedBackQuestions(request: PostFeedBackRequest) : Call<NetworkResponse<MessageInfo>> = apiService.postFeedBackQuestions(request)

    fun postAcceptBuddyAccount(request: AcceptBuddyRequest) = apiService.postAcceptBuddyAccount(request)

    fun updateClientIntegrations(clientIntegrationsInfo: ClientIntegrationsInfo) : Call<NetworkResponse<MessageInfo>> = apiService.updateClientIntegrations(clientIntegrationsInfo)

    /**
     * Takes the same ClientIntegrationsInfo as updateClientIntegrations but goes to a separate
     * service method, so only that method's declaration tells the two apart.
     */
    fun updateClientIntegrationsPatch(clientIntegrationsInfo: ClientIntegrationsInfo) : Call<NetworkResponse<MessageInfo>> = apiService.updateClientIntegrationsPatch(clientIntegrationsInfo)

    /**
     * The response body carries DeleteUserInfo rather than the MessageInfo used by the other Call
     * methods.
     */
    fun deleteUser(request: AccountDeleteRequest) : Call<NetworkResponse<DeleteUserInfo>> = apiService.deleteUser(request)

    /**
     * With a Response return, an HTTP error status does not throw; callers check isSuccessful or
     * the code, while network failures still throw.
     */
    suspend fun makeFavoriteInstructor(favoriteInstructorRequest: FavoriteInstructorRequest) : Response<NetworkResponse<MessageInfo>> = apiService.makeFavoriteInstructor(favoriteInstructorRequest)

    suspend fun makeFavoriteSite(favoriteSiteRequest: FavoriteSiteRequest) : Response<NetworkResponse<MessageInfo>> = apiService.makeFavoriteSite(favoriteSiteRequest)

    /**
     * The service method is named ptAuthPrivateSession, so search for both names when tracing this
     * call.
     */
    fun makePtAuthPrivateSession(request: PtAuthPrivateSessionRequest) : Call<NetworkResponse<MessageInfo>> = apiService.ptAuthPrivateSession(request)

}
