/*
 * Declares the Retrofit interface through which the client reaches its backend over HTTP, covering
 * authentication, site data, sessions and bookings, packages and payments, the client profile,
 * stats and content, plus a few endpoints that answer in other JSON shapes. Callers get an
 * implementation from the companion factory: create targets the backend named by a system property
 * or a built-in default, and createGeneric targets a base URL the caller gives. Both wrap OkHttp
 * with a response interceptor and logging that runs only in debuggable builds. Blocking methods
 * return Call, suspend methods return a Response or a bare body, and Gson parses replies into
 * NetworkResponse, NetworkResponseArray or a raw type. retryWithFreshToken calls the refresh
 * endpoint through a new client, saves the access token in preferences and sends the request
 * again.
 */
package com.solvilin.client.data.network

import android.app.Application
import android.content.pm.ApplicationInfo

import com.solvilin.client.data.response.AcceptBuddyAccountInfo
import com.solvilin.client.data.response.AccountBalancePreferenceInfo
import com.solvilin.client.data.response.AccuroFitMemberListInfo
import com.solvilin.client.data.response.AccuroFitSessionHistoryInfo
import com.solvilin.client.data.response.AddMemberInfo
import com.solvilin.client.data.response.AddReferralInfo
import com.solvilin.client.data.response.AltaTokenInfo
import com.solvilin.client.data.response.BillingHistoryInfo
import com.solvilin.client.data.response.BillingInfo
import com.solvilin.client.data.response.BuyPackagesInfo
import com.solvilin.client.data.response.CancelMembershipInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.ContactLessCheckInInfo
import com.solvilin.client.data.response.ContactLessCheckInPostInfo
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.CountryInfo
import com.solvilin.client.data.response.DeleteUserInfo
import com.solvilin.client.data.response.EvoltScanInfo
import com.solvilin.client.data.response.FaqInfo
import com.solvilin.client.data.response.GetFeedBackQuestionsResponse
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.InfinityEvoltMHRDataInfo
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.data.response.InstructorProfileInfo
import com.solvilin.client.data.response.LastAttendanceFeedbackInfo
import com.solvilin.client.data.response.LinkedAccountsInfo
import com.solvilin.client.data.response.LogOutDataInfo
import com.solvilin.client.data.response.MessageInfo
import com.solvilin.client.data.response.MyBookingInfo
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.data.response.NetworkResponse
import com.solvilin.client.data.response.NetworkResponseArray
import com.solvilin.client.data.response.PackageAgreementInfo
import com.solvilin.client.data.response.PackageDetailedInfo
import com.solvilin.client.data.response.PackageMembershipDetailsInfo
import com.solvilin.client.data.response.PaymentInfo
import com.solvilin.client.data.response.PoliciesAndAgreementsInfo
import com.solvilin.client.data.response.PolicyDetailsTextInfo
import com.solvilin.client.data.response.PrivateInfo
import com.solvilin.client.data.response.PrivateInstructorTimesInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.PropertiesInfo
import com.solvilin.client.data.response.RedeemGiftCardInfo
import com.solvilin.client.data.response.ReferAFriendDataInfo
import com.solvilin.client.data.response.RefreshTokenInfo
import com.solvilin.client.data.response.ResetPasswordInfo
import com.solvilin.client.data.response.SessionDetailInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.SessionFilterInfo
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.data.response.SessionSeriesInfo
import com.solvilin.client.data.response.SettingsInfo
import com.solvilin.client.data.response.SharedSitesInfo
import com.solvilin.client.data.response.SignUpInfo
import com.solvilin.client.data.response.SignUpPrimaryInfo
import com.solvilin.client.data.response.SignatureInfo
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.data.response.Sites
import com.solvilin.client.data.response.StateInfo
import com.solvilin.client.data.response.StatsInfo
import com.solvilin.client.data.response.UnLinkedBuddyAccountInfo
import com.solvilin.client.data.response.UpdateProfileImageInfo
import com.solvilin.client.data.response.UpdatePropertiesInfo
import com.solvilin.client.data.response.UserInfo
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.data.response.VisitHistoryInfo
import com.solvilin.client.data.response.ChallengeStatsInfo
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.helpers.PreferenceHelper

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method becomes an HTTP call once Retrofit builds an implementation in create or
 * createGeneric. Methods that return Call do nothing until the caller runs execute(), which blocks
 * and so must stay off the main thread, or enqueue(). Suspend methods run when called from a
 * coroutine and hand back a Response whose body() is null when the status is not 2xx. Paths with a
 * leading slash resolve from the host root of the base URL. Paths without one resolve under the
 * base URL's own path, so the two kinds differ only when the base URL has a path.
 */
interface RestApiService {

    /**
     * Gson writes the map as one flat JSON object whose keys become the field names, so the caller
     * picks the exact keys the signup endpoint reads, and every value goes out as a JSON string.
     */
    @POST("/v2/auth/signup")
    @Headers("Content-type: application/json")
    fun postSignUp(@Body request: HashMap<String, String>): Call<NetworkResponse<SignUpInfo>>

    /**
     * Login runs only when the caller executes or enqueues the Call, and Gson parses the UserInfo
     * inside NetworkResponse only from a success body.
     */
    @POST("/v2/auth/login")
    @Headers("Content-type: application/json")
    fun postLogin(@Body request: LoginRequest): Call<NetworkResponse<UserInfo>>

    /**
     * Takes no parameters and sends no body, so the request carries only the JSON header and
     * whatever headers the client's interceptors add.
     */
    @POST("/v2/auth/logout")
    @Headers("Content-type: application/json")
    suspend fun logOut(): Response<NetworkResponse<LogOutDataInfo>>

    /**
     * refreshToken below calls this synchronously through a freshly built client, and with no
     * parameters the request carries only headers.
     */
    @POST("/v2/auth/refreshToken")
    @Headers("Content-type: application/json")
    fun postRefreshToken(): Call<NetworkResponse<RefreshTokenInfo>>

    /**
     * There is no leading slash here, so with a base URL that has a path this lands under that
     * path, unlike the /v2/auth/... endpoints above.
     */
    @GET("v2/site/countries")
    @Headers("Content-type: application/json")
    fun getCountryList(): Call<NetworkResponseArray<CountryInfo>>

    @GET("v2/site/states?")
    @Headers("Content-type: application/json")
    fun getStateList(@Query("countryID") countryID: String): Call<NetworkResponseArray<StateInfo>>

    /**
     * Shares the properties path with getProperties, but this variant sends only
     * primaryInfoDisplay and siteID and parses the reply as SignUpPrimaryInfo instead of
     * PropertiesInfo.
     */
    @GET("v2/site/properties?")
    @Headers("Content-type: application/json")
    suspend fun getPrimaryInfoSignUpData(@Query("primaryInfoDisplay") primaryInfoDisplay: String,
                                         @Query("siteID") siteID: String): Response<NetworkResponse<SignUpPrimaryInfo>>

    @GET("v2/site/detail?")
    @Headers("Content-type: application/json")
    suspend fun getSiteDetails(@Query("siteID") siteID: String, @Query("clientID") clientID: String): Response<NetworkResponse<SiteDetailsInfo>>

    /**
     * Same endpoint as getPrimaryInfoSignUpData with requiredFields and clientID added. Retrofit
     * leaves out only null query values, so an empty String here still goes out as name= with no
     * value.
     */
    @GET("v2/site/properties?")
    @Headers("Content-type: application/json")
    suspend fun getProperties(@Query("primaryInfoDisplay") primaryInfoDisplay: String,
                              @Query("requiredFields") requiredFields: String,
                              @Query("siteID") siteID: String, @Query("clientID") clientID: String): Response<NetworkResponse<PropertiesInfo>>

    @POST("/v2/site/updateProperties")
    @Headers("Content-type: application/json")
    suspend fun updateProperties(@Body request: HashMap<String, String>): Response<NetworkResponse<UpdatePropertiesInfo>>

    @GET("v2/site/policy?")
    @Headers("Content-type: application/json")
    fun getPolicyDetailsText(@Query("siteID") siteID: String, @Query("policyID") policyID: String): Call<NetworkResponse<PolicyDetailsTextInfo>>

    /**
     * Same policy endpoint as getPolicyDetailsText with clientID added, and both parse into
     * PolicyDetailsTextInfo.
     */
    @GET("v2/site/policy?")
    @Headers("Content-type: application/json")
    fun getClientPolicyDetailsText(@Query("siteID") siteID: String,
                                   @Query("policyID") policyID: String,
                                   @Query("clientID") clientID: String): Call<NetworkResponse<PolicyDetailsTextInfo>>

    @GET("v2/site/packages?")
    @Headers("Content-type: application/json")
    suspend fun getBuyPackages(@Query("clientID") clientID: String,
                               @Query("siteID") siteID: String,
                               @Query("sessionTypeID") sessionTypeID: String): Response<NetworkResponseArray<BuyPackagesInfo>>

    @GET("v2/site/packageDetail?")
    @Headers("Content-type: application/json")
    suspend fun getBuyPackageDetail(@Query("siteID") siteID: String,
                                    @Query("packageID") packageID: String,
                                    @Query("clientID") clientID: String): Response<NetworkResponse<PackageDetailedInfo>>

    /**
     * startDate and endDate go out exactly as given, since no date format is checked here, so the
     * caller's strings must already be in the form the endpoint takes.
     */
    @GET("v2/site/sessions?")
    @Headers("Content-type: application/json")
    suspend fun getSessions(@Query("sessionCategory") sessionCategory: String,
                            @Query("siteID") siteID: String,
                            @Query("clientID") clientID: String,
                            @Query("startDate") startDate: String,
                            @Query("endDate") endDate: String): Response<NetworkResponseArray<SessionInfo>>

    /**
     * Unlike the other suspend methods, this returns the parsed body itself rather than a
     * Response. Retrofit then throws HttpException for any non-2xx status, so the caller has to
     * catch it. The eleven query values are appended in parameter order.
     */
    @GET("v2/site/sessions?")
    @Headers("Content-type: application/json")
    suspend fun getNextUpLiveUpComingSessions(@Query("startTime") startTime: String,
                                              @Query("bookingStatus") bookingStatus: String,
                                              @Query("endTime") endTime: String,
                                              @Query("sessionCategory") sessionCategory: String,
                                              @Query("siteID") siteID: String,
                                              @Query("isResourceBooking") resourceBooking: Boolean,
                                              @Query("endDate") endDate: String,
                                              @Query("isSessionImage") sessionImage: Boolean,
                                              @Query("clientID") clientID: String,
                                              @Query("startDate") startDate: String,
                                              @Query("sessionStatus") sessionStatus: String): NetworkResponseArray<SessionInfo>

    @GET("v2/client/billingInformation?")
    @Headers("Content-type: application/json")
    suspend fun getBillingInformation(@Query("siteID") siteID: String,
                                      @Query("clientID") clientID: String): Response<NetworkResponse<BillingInfo>>

    @GET("/v2/site/sessionsFilters?")
    @Headers("Content-type: application/json")
    suspend fun getSessionsFiltersList(@Query("clientID") clientID: String,
                                       @Query("siteID") siteID: String,
                                       @Query("filterTypes") filterTypes: String): Response<NetworkResponse<SessionFilterInfo>>

    @GET("/v2/site/instructor?")
    @Headers("Content-type: application/json")
    suspend fun getInstructorList(@Query("siteID") siteID: String,
                                  @Query("clientID") clientID: String): Response<NetworkResponseArray<InstructorListInfo>>

    /**
     * Unlike most site endpoints, this sends no siteID or clientID, and instructors are selected
     * by templateID alone.
     */
    @GET("/v2/site/privateInstructors?")
    @Headers("Content-type: application/json")
    suspend fun getPrivateInstructorsList(@Query("templateID") templateID: String): Response<NetworkResponseArray<InstructorInfo>>

    @GET("v2/site/instructorProfile?")
    @Headers("Content-type: application/json")
    suspend fun getInstructorProfile(@Query("clientID") clientID: String,
                                     @Query("siteID") siteID: String,
                                     @Query("instructorID") instructorID: String): Response<NetworkResponse<InstructorProfileInfo>>

    /**
     * bookingID is a non-null String, so a caller without a booking must still pass some string,
     * and it is always sent.
     */
    @GET("v2/site/sessionsDetails?")
    @Headers("Content-type: application/json")
    fun getSessionDetail(@Query("clientID") clientID: String,
                         @Query("siteID") siteID: String,
                         @Query("sessionID") sessionID: String,
                         @Query("sessionDate") sessionDate: String,
                         @Query("bookingID") bookingID: String): Call<NetworkResponse<SessionDetailInfo>>

    @Headers("Content-type: application/json")
    @POST("/v2/client/cancelMembership?")
    suspend fun cancelMembership(@Body request: CancelMembershipRequest): Response<NetworkResponse<CancelMembershipInfo>>

    /**
     * Checkout runs as a blocking Call, and its reply is the generic MessageInfo, so the outcome
     * is read from that wrapper rather than from a payment-specific type.
     */
    @POST("/v2/payments/checkout")
    @Headers("Content-type: application/json")
    fun makePayment(@Body request: PaymentRequest): Call<NetworkResponse<MessageInfo>>

    @GET("v2/payments/showPaymentInfo?")
    @Headers("Content-type: application/json")
    fun showPaymentInfo(@Query("clientID") clientID: String,
                        @Query("siteID") siteID: String,
                        @Query("checkoutID") packageId: String,
                        @Query("paymentType") paymentType: String,
                        @Query("applyAccountCredits") applyAccountCredits: String,
                        @Query("couponCode") couponCode: String,
                        @Query("instructorID") instructorID: String,
                        @Query("sessionTime") sessionTime: String,
                        @Query("sessionDate") sessionDate: String,
                        @Query("giftCardAmount") giftCardAmount: Double?,
                        @Query("accountCreditsUsed") accountCreditsUsed: Double?): Call<NetworkResponse<PaymentInfo>>

    @POST("/v2/client/sessionCheckin")
    @Headers("Content-type: application/json")
    fun postCheckIn(@Body request: CheckInRequest): Call<NetworkResponse<CheckInInfo>>

    @PUT("/v2/client/favoriteInstructor")
    @Headers("Content-type: application/json")
    suspend fun makeFavoriteInstructor(@Body request: FavoriteInstructorRequest): Response<NetworkResponse<MessageInfo>>

    @PUT("/v2/client/favoriteSite")
    @Headers("Content-type: application/json")
    suspend fun makeFavoriteSite(@Body request: FavoriteSiteRequest): Response<NetworkResponse<MessageInfo>>

    @GET("v2/site/refer?")
    @Headers("Content-type: application/json")
    suspend fun getRefer(@Query("siteID") siteID: String): Response<NetworkResponse<ReferAFriendDataInfo>>

    /**
     * addReferralBonus below also replies with AddReferralInfo, but it posts to its own path with
     * its own request class.
     */
    @POST("/v2/client/addReferral")
    @Headers("Content-type: application/json")
    fun addReferral(@Body request: AddReferralRequest): Call<NetworkResponse<AddReferralInfo>>

    @GET("/v2/client/getAltaToken")
    @Headers("Content-type: application/json")
    suspend fun getAltaToken(@Query("clientID") clientID: String, @Query("siteID") siteID: String): Response<NetworkResponse<AltaTokenInfo>>

    /**
     * The path is just v2/site/ with no leading slash, so it resolves under the base URL's path.
     * Only clientID is passed, and the reply is parsed as an array of Sites.
     */
    @GET("v2/site/")
    @Headers("Content-type: application/json")
    suspend fun getAllSites(@Query("clientID") clientID: String): Response<NetworkResponseArray<Sites>>

    @GET("v2/client/sharedPackageLocations?")
    @Headers("Content-type: application/json")
    suspend fun getLocations(@Query("clientID") clientID: String, @Query("packageID") packageID: String): Response<NetworkResponseArray<SharedSitesInfo>>

    @Multipart
    @POST("/v2/client/agreement")
    suspend fun postAgreement(@Part body: MultipartBody.Part,
                              @Part("clientID") clientID: RequestBody,
                              @Part("siteID") siteID: RequestBody,
                              @Part("packageID") packageID: RequestBody,
                              @Part("packageSubscriptionID") packageSubscriptionID: RequestBody): Response<NetworkResponse<SignatureInfo>>

    /**
     * Both this and getPackageMembershipDetails are keyed by packageSubscriptionID.
     * getBuyPackageDetail above uses packageID on the site path yet returns the same
     * PackageDetailedInfo type.
     */
    @GET("v2/client/packageDetail?")
    @Headers("Content-type: application/json")
    suspend fun getPackageDetail(@Query("clientID") clientID: String,
                                 @Query("siteID") siteID: String,
                                 @Query("packageSubscriptionID") packageSubscriptionID: String): Response<NetworkResponse<PackageDetailedInfo>>

    @GET("v2/client/membershipDetails?")
    @Headers("Content-type: application/json")
    suspend fun getPackageMembershipDetails(@Query("clientID") clientID: String,
                                            @Query("siteID") siteID: String,
                                            @Query("packageSubscriptionID") packageSubscriptionID: String): Response<NetworkResponse<PackageMembershipDetailsInfo>>

    /**
     * Gson sends the map as JSON, writing each value by its runtime type, so numbers and booleans
     * stay unquoted. Unlike postSignUp's String map, this one allows mixed value types.
     */
    @POST("/v2/site/contactlessClientCheckin")
    @Headers("Content-type: application/json")
    fun postContactLessCheckIn(@Body request: HashMap<String, Any>): Call<NetworkResponse<ContactLessCheckInPostInfo>>

    @POST("/v2/client/approveCheckin")
    @Headers("Content-type: application/json")
    fun ptAuthPrivateSession(@Body request: PtAuthPrivateSessionRequest): Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/refund")
    @Headers("Content-type: application/json")
    fun makeRefund(@Body request: RefundRequest): Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/addReferralBonus")
    @Headers("Content-type: application/json")
    fun addReferralBonus(@Body request: AddReferralBonusRequest): Call<NetworkResponse<AddReferralInfo>>

    /**
     * A DELETE with no body, so clientID and bookingID travel in the query string.
     */
    @DELETE("/v2/client/cancelBooking")
    @Headers("Content-type: application/json")
    fun cancelBooking(@Query("clientID") clientID: String, @Query("bookingID") bookingID: String): Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/updateResourceBooking")
    @Headers("Content-type: application/json")
    fun updateResourceBooking(@Body request: UpdateResourceBookingRequest): Call<NetworkResponse<MessageInfo>>

    /**
     * The path has no leading slash and no v2 prefix, so it resolves under the base URL's path.
     * Retrofit percent-encodes clientId into its segment, so a value containing / becomes %2F
     * rather than starting a new segment.
     */
    @POST("open/clients/{clientId}/members")
    @Headers("Content-type: application/json")
    fun addNewMember(@Path("clientId") clientId: String, @Body addNewMemberRequest: AddNewMemberRequest): Call<NetworkResponse<AddMemberInfo>>

    /**
     * Same PATCH path as postAccuroFitMemberDeviceId below. The two differ only in body and reply
     * type, so which JSON fields go out depends on the request class passed.
     */
    @PATCH("open/clients/{clientId}/members/{memberId}")
    @Headers("Content-type: application/json")
    fun updateMemberProfile(@Path("clientId") clientId: String, @Path("memberId") memberId: String, @Body updateMemberProfileRequest: UpdateMemberProfileRequest): Call<NetworkResponse<AddMemberInfo>>

    @DELETE("/v2/client/declineInvite")
    @Headers("Content-type: application/json")
    fun declineInvite(@Query("clientID") clientID: String, @Query("sessionID") sessionID: String, @Query("sessionDate") sessionDate: String): Call<NetworkResponse<MessageInfo>>

    @DELETE("/v2/client/removeBuddy")
    @Headers("Content-type: application/json")
    fun unlinkBuddyAccount(@Query("siteID") siteID: String,
                           @Query("clientID") clientID: String,
                           @Query("buddyID") buddyID: String): Call<NetworkResponse<UnLinkedBuddyAccountInfo>>

    @POST("/v2/client/updateContent")
    @Headers("Content-type: application/json")
    fun updateContent(@Body request: UpdateContentRequest): Call<NetworkResponse<MessageInfo>>

    /**
     * The same path is exposed as PATCH here and as POST in updateClientIntegrations, both with a
     * ClientIntegrationsInfo body, and the caller chooses the verb by choosing the method.
     */
    @PATCH("/v2/client/updateClientIntegrations")
    @Headers("Content-type: application/json")
    fun updateClientIntegrationsPatch(@Body clientIntegrationsInfo: ClientIntegrationsInfo):
            Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/updateClientIntegrations")
    @Headers("Content-type: application/json")
    fun updateClientIntegrations(@Body clientIntegrationsInfo: ClientIntegrationsInfo):
            Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/policy")
    @Headers("Content-type: application/json")
    fun postSessionPolicies(@Body request: SessionPoliciesRequest): Call<NetworkResponse<MessageInfo>>

    /**
     * A non-2xx reply comes back as a Response with a null body, not as an exception, so the
     * caller has to check isSuccessful.
     */
    @POST("v2/client/updateAutoRenew?")
    @Headers("Content-type: application/json")
    suspend fun updateAutoRenew(@Body request: UpdateAutoRenewRequest): Response<NetworkResponse<MessageInfo>>

    /**
     * Posts to forgotpassword under v2/admin, while createNewPassword posts to
     * v2/admin/resetPassword, so this method's name does not match its own path.
     */
    @POST("/v2/admin/forgotpassword")
    @Headers("Content-type: application/json")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<NetworkResponse<ResetPasswordInfo>>

    @GET("/v2/site/agreement?")
    @Headers("Content-type: application/json")
    suspend fun fetchPackageAgreement(@Query("siteID") siteID: String,
                                      @Query("packageSubscriptionID") packageSubscriptionID: String,
                                      @Query("clientID") clientID: String): Response<NetworkResponse<PackageAgreementInfo>>

    /**
     * Same agreement endpoint as fetchPackageAgreement, but the agreement is selected by
     * agreementID instead of packageSubscriptionID.
     */
    @GET("/v2/site/agreement?")
    @Headers("Content-type: application/json")
    suspend fun fetchClientPackageAgreement(@Query("siteID") siteID: String,
                                            @Query("agreementID") agreementID: String,
                                            @Query("clientID") clientID: String): Response<NetworkResponse<PackageAgreementInfo>>

    @GET("v2/client/challengeStats?")
    @Headers("Content-type: application/json")
    suspend fun getChallengeStats(@Query("clientID") clientID: String,
                                  @Query("startDate") startDate: String,
                                  @Query("endDate") endDate: String,
                                  @Query("siteID") siteID: String): Response<NetworkResponse<ChallengeStatsInfo>>

    /**
     * The two Booleans go out as true or false.
     */
    @GET("v2/client/stats?")
    @Headers("Content-type: application/json")
    suspend fun getStats(@Query("clientID") clientID: String,
                         @Query("isSessionTemplateStats") isSessionTemplateStats: Boolean,
                         @Query("isYearlyStats") isYearlyStats: Boolean,
                         @Query("year") year: Int): Response<NetworkResponse<StatsInfo>>

    @GET("v2/client/visitHistory?")
    @Headers("Content-type: application/json")
    suspend fun getVisitHistory(@Query("clientID") clientID: String,
                                @Query("startDate") startDate: String,
                                @Query("endDate") endDate: String): Response<NetworkResponseArray<VisitHistoryInfo>>

    @GET("v2/client/billingHistory?")
    @Headers("Content-type: application/json")
    suspend fun getBillingHistory(@Query("clientID") clientID: String,
                                  @Query("startDate") startDate: String,
                                  @Query("endDate") endDate: String): Response<NetworkResponseArray<BillingHistoryInfo>>

    @POST("/v2/client/postFeedback")
    @Headers("Content-type: application/json")
    fun postFeedBackQuestions(@Body request: PostFeedBackRequest): Call<NetworkResponse<MessageInfo>>

    @GET("/v2/site/giftCards")
    @Headers("Content-type: application/json")
    fun getGiftCardTypeList(@Query("siteID") siteID: String,
                            @Query("clientID") clientID: String): Call<NetworkResponse<GiftCardTypeInfo>>

    @POST("/v2/client/redeemGiftCard")
    @Headers("Content-type: application/json")
    suspend fun redeemGiftCard(@Body request: RedeemGiftCardRequest): Response<NetworkResponse<RedeemGiftCardInfo>>

    /**
     * Joining and confirming a waitlist are separate posts with separate request classes, and
     * nothing here enforces an order between them.
     */
    @POST("/v2/client/bookWaitlist")
    @Headers("Content-type: application/json")
    fun joinWaitlist(@Body request: PostWaitlistRequest): Call<NetworkResponse<MessageInfo>>

    @POST("/v2/client/confirmWaitlist")
    @Headers("Content-type: application/json")
    fun confirmWaitlist(@Body request: PostConfirmWaitlistRequest): Call<NetworkResponse<MessageInfo>>

    /**
     * futureBookings is also read by getMyPrivate, which adds bookingType and parses the same path
     * into PrivateInfo entries instead of MyBookingInfo.
     */
    @GET("v2/client/futureBookings?")
    @Headers("Content-type: application/json")
    suspend fun getMyBookings(@Query("clientID") clientID: String): Response<NetworkResponseArray<MyBookingInfo>>

    @GET("v2/client/packages?")
    @Headers("Content-type: application/json")
    suspend fun getMyPackages(@Query("clientID") clientID: String,
                              @Query("packageStatus") packageStatus: String): Response<NetworkResponseArray<MyPackagesInfo>>

    @GET("/v2/site/instructorTimes?")
    @Headers("Content-type: application/json")
    suspend fun getPrivateInstructorTimesList(@Query("templateID") templateID: String,
                                              @Query("instructorID") instructorID: String,
                                              @Query("sessionDate") sessionDate: String): Response<NetworkResponseArray<PrivateInstructorTimesInfo>>

    @GET("/v2/client/agreements")
    @Headers("Content-type: application/json")
    fun getPoliciesAndAgreementsList(@Query("clientID") clientID: String): Call<NetworkResponse<PoliciesAndAgreementsInfo>>

    @GET("v2/site/pendingpolicies?")
    @Headers("Content-type: application/json")
    fun getPrivatePolicies(@Query("clientID") clientID: String,
                           @Query("siteID") siteID: String): Call<NetworkResponseArray<SessionDetailPolicy>>

    /**
     * Takes the same four query values as getLinkedAccounts but reads the sessionsSeries path into
     * SessionSeriesInfo.
     */
    @GET("v2/site/sessionsSeries?")
    @Headers("Content-type: application/json")
    fun getMultipleBooking(@Query("clientID") clientID: String,
                           @Query("siteID") siteID: String,
                           @Query("sessionID") sessionID: String,
                           @Query("sessionDate") sessionDate: String): Call<NetworkResponseArray<SessionSeriesInfo>>

    @GET("v2/client/linkedAccounts?")
    @Headers("Content-type: application/json")
    fun getLinkedAccounts(@Query("clientID") clientID: String,
                          @Query("siteID") siteID: String,
                          @Query("sessionID") sessionID: String,
                          @Query("sessionDate") sessionDate: String): Call<NetworkResponseArray<LinkedAccountsInfo>>

    @GET("v2/client/futureBookings?")
    @Headers("Content-type: application/json")
    suspend fun getMyPrivate(@Query("clientID") clientID: String,
                             @Query("bookingType") bookingType: String): Response<NetworkResponseArray<PrivateInfo>>

    /**
     * apiVersion is sent as a plain query value chosen by the caller, not fixed in this
     * declaration.
     */
    @GET("/v2/site/contactlessCheckin?")
    @Headers("Content-type: application/json")
    fun getContactLessCheckIn(@Query("siteID") siteID: String,
                              @Query("clientID") clientID: String,
                              @Query("apiVersion") apiVersion: String): Call<NetworkResponse<ContactLessCheckInInfo>>

    /**
     * disabledPackages is nullable, so null leaves it out of the URL while true or false sends it.
     */
    @GET("v2/client/dashboard?")
    @Headers("Content-type: application/json")
    suspend fun getHome(@Query("clientID") clientID: String,
                        @Query("siteID") siteID: String,
                        @Query("disabledPackages") disabledPackages: Boolean?,
                        @Query("contentType") contentType: String): Response<NetworkResponse<HomeInfo>>

    @GET("v2/admin/settings")
    @Headers("Content-type: application/json")
    suspend fun getSettings(): Response<NetworkResponse<SettingsInfo>>

    @GET("v2/client/validcredits?")
    @Headers("Content-type: application/json")
    fun getValidCredits(@Query("clientID") clientID: String,
                        @Query("sessionTypeName") sessionTypeName: String,
                        @Query("sessionDate") sessionDate: String,
                        @Query("siteID") siteID: String): Call<NetworkResponseArray<ValidCredit>>

    @GET("v2/client/getFeedback?")
    @Headers("Content-type: application/json")
    fun getFeedBackQuestions(@Query("siteID") siteID: String): Call<NetworkResponseArray<GetFeedBackQuestionsResponse>>

    @GET("v2/client/verifycredits?")
    @Headers("Content-type: application/json")
    fun verifyCredits(@Query("sessionID") sessionID: String,
                      @Query("clientID") clientID: String,
                      @Query("sessionTypeID") sessionTypeID: String,
                      @Query("sessionDate") sessionDate: String,
                      @Query("siteID") siteID: String): Call<NetworkResponseArray<ValidCredit>>

    /**
     * Uses the same verifycredits path as verifyCredits but has no sessionID parameter, so no
     * sessionID key is sent at all.
     */
    @GET("v2/client/verifycredits?")
    @Headers("Content-type: application/json")
    fun verifyCreditsPrivate(
            @Query("clientID") clientID: String,
            @Query("sessionTypeID") sessionTypeID: String,
            @Query("sessionDate") sessionDate: String,
            @Query("siteID") siteID: String): Call<NetworkResponseArray<ValidCredit>>

    @GET("/v2/site/sessionTypes?")
    @Headers("Content-type: application/json")
    suspend fun getPrivateSessionTypeList(@Query("siteID") siteID: String,
                                          @Query("requestBooking") requestBooking: String): Response<NetworkResponseArray<PrivateSessionTypeInfo>>

    @GET("v2/admin/faq")
    @Headers("Content-type: application/json")
    fun getFaq(): Call<NetworkResponseArray<FaqInfo>>

    @GET("v2/client/getContentList?")
    @Headers("Content-type: application/json")
    fun getContentList(@Query("clientID") clientID: String,
                       @Query("contentType") contentType: String): Call<NetworkResponse<ContentListInfo>>

    @GET("v2/client/getContentStatus?")
    @Headers("Content-type: application/json")
    fun getContentStatus(@Query("clientID") clientID: String,
                         @Query("contentID") contentID: String): Call<NetworkResponse<ContentStatusInfo>>

    /**
     * clientID fills the path segment while page and memberId go in the query string. For example,
     * 42, 2 and m7 give the path open/clients/42/sessions, with page=2 and memberId=m7 as query
     * values.
     */
    @GET("open/clients/{clientId}/sessions?")
    @Headers("Content-type: application/json")
    fun getAccuroFitSessionHistory(@Path("clientId") clientID: String,
                                   @Query("page") pageNumber: Int,
                                   @Query("memberId") memberId: String): Call<NetworkResponse<AccuroFitSessionHistoryInfo>>

    @GET("open/clients/{clientId}/members")
    @Headers("Content-type: application/json")
    fun getAccuroFitClientMember(@Path("clientId") clientID: String): Call<NetworkResponse<AccuroFitMemberListInfo>>

    @PATCH("open/clients/{clientId}/members/{memberId}")
    @Headers("Content-type: application/json")
    fun postAccuroFitMemberDeviceId(@Path("clientId") clientID: String,
                                    @Path("memberId") memberId: String,
                                    @Body request: AccuroFitDeviceIdRequest): Call<NetworkResponse<MessageInfo>>

    @Headers("Content-type: application/json")
    @POST("/v2/client/accountDeleteRequest")
    fun deleteUser(@Body request: AccountDeleteRequest): Call<NetworkResponse<DeleteUserInfo>>

    @Headers("Content-type: application/json")
    @POST("/v2/client/acceptBuddy")
    fun postAcceptBuddyAccount(@Body request: AcceptBuddyRequest): Call<NetworkResponse<AcceptBuddyAccountInfo>>

    @Headers("Content-type: application/json")
    @POST("/v2/client/accountBalancePreference")
    suspend fun postAccountBalancePreference(@Body request: AccountBalancePreferenceRequest): Response<NetworkResponse<AccountBalancePreferenceInfo>>

    /**
     * The reply is parsed straight into EvoltScanInfo with no NetworkResponse wrapper. The email
     * is percent-encoded into a path segment under the base URL's path.
     */
    @GET("1.1/scan/{email}")
    @Headers("Content-type: application/json")
    fun getEvoltRecords(@Path("email") email: String): Call<EvoltScanInfo>

    /**
     * Also unwrapped. The leading slash makes v1 resolve from the host root of whatever base URL
     * the instance was built with, and the query name here is clientId rather than clientID.
     */
    @GET("/v1/get-data-by-clientid?")
    @Headers("Content-type: application/json")
    fun getInfinityEvoltData(@Query("clientId") clientID: String): Call<InfinityEvoltMHRDataInfo>

    @GET("v2/client/lastAttendanceFeedback?")
    @Headers("Content-type: application/json")
    fun getLastAttendanceFeedback(@Query("clientID") clientID: String,
                                  @Query("siteID") siteID: String): Call<NetworkResponse<LastAttendanceFeedbackInfo>>

    /**
     * Follows the same multipart pattern as postAgreement: the caller builds the image part with
     * its own name and filename, and clientID goes as a text part.
     */
    @Multipart
    @POST("/v2/client/profileImage")
    suspend fun uploadProfileImage(@Part body: MultipartBody.Part,
                                   @Part("clientID") clientID: RequestBody): Response<NetworkResponse<UpdateProfileImageInfo>>

    @POST("/v2/admin/resetPassword")
    @Headers("Content-type: application/json")
    suspend fun createNewPassword(@Body request: CreateNewPasswordRequest): Response<NetworkResponse<MessageInfo>>

    /**
     * This is a named companion, so both RestApiService.create(app) and
     * RestApiService.Factory.create(app) work. Each factory call builds a new OkHttpClient and
     * Retrofit, and nothing here caches them.
     */
    companion object Factory {

        // System property that points create() at another backend (tests and the launcher set it
        // to the local stand-in); unset, the app's own backend is used.
        const val BASE_URL_SETTING = "solvilin.baseUrl"

        // Builds the main client. Each call reads the system property again, so setting it affects
        // only clients built afterwards.
        fun create(application: Application): RestApiService {

            val builder = OkHttpClient.Builder()
            // Added first, ResponseInterceptor is the outermost application interceptor. It sees
            // each request before the logging interceptor and the final response after it, and
            // logging records every request it passes on through chain.proceed.
            builder.addInterceptor(ResponseInterceptor(application))

            val interceptor = HttpLoggingInterceptor()
            // BODY level logs request and response headers plus full bodies. Only headers named in
            // redactHeader are masked. Bodies carry passwords and tokens, so only debuggable builds
            // log them; release builds log nothing.
            interceptor.level = logLevel(application)
            // keep bearer tokens out of the logs
            interceptor.redactHeader("Authorization")
            builder.addInterceptor(interceptor)
            // Connects may take two minutes and reads one minute, while the write timeout stays at
            // OkHttp's default of ten seconds.
            builder.connectTimeout(2, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            val client = builder.build()

            // Gson turns JSON replies into the response types and request objects into JSON. The
            // base URL comes from the system property, falling back to the built-in default when
            // unset. Retrofit.create returns a dynamic proxy that implements every method above.
            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(System.getProperty(BASE_URL_SETTING, "https://app.studio-platform.example/"))
                    .build()
                    .create(RestApiService::class.java)
        }

        fun createGeneric(application: Application,
                          genericApiType: String,
                          baseUrl: String): RestApiService {

            val builder = OkHttpClient.Builder()
            // GenericResponseInterceptor receives genericApiType along with the application. It
            // sits outermost in this chain, where ResponseInterceptor sits in create's chain, and
            // ResponseInterceptor is not added here.
            builder.addInterceptor(GenericResponseInterceptor(application, genericApiType))

            val interceptor = HttpLoggingInterceptor()
            interceptor.level = logLevel(application)
            // keep bearer tokens out of the logs
            interceptor.redactHeader("Authorization")
            builder.addInterceptor(interceptor)
            builder.connectTimeout(2, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            val client = builder.build()

            return Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .baseUrl(baseUrl)
                    .build()
                    .create(RestApiService::class.java)
        }

        // The debuggable bit is read from the running app's ApplicationInfo, so the level follows
        // the installed package's flag rather than a compile-time constant. Flags with that bit
        // set give a nonzero result and so BODY, and any others give NONE.
        private fun logLevel(application: Application) =
            if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE

        // method used to refresh token
        fun retryWithFreshToken(req: Request,
                                chain: Interceptor.Chain,
                                application: Application): okhttp3.Response {

            // Takes the interceptor chain on which it should continue. It blocks the current
            // OkHttp thread while a separate client fetches the token, then proceeds on the
            // original chain.
            LogEx.d("Refresh Token", "Retrying with new token")
            // execute() throws IOException on a network failure, and that propagates out of the
            // interceptor to the original caller. A non-2xx refresh reply gives a null body, so
            // response and accessToken can both be null here: then the stored token stays and the
            // request goes again as it was, so the caller gets the backend's own answer.
            val response = refreshToken(application)
            val accessToken = response?.data?.accessToken ?: return chain.proceed(req)
            // The new token is written to the default preferences before the retry, so code that
            // later reads PrefConstants.ACCESS_TOKEN from there gets the fresh value.
            val preferences = PreferenceHelper.defaultPrefs(application)
            PreferenceHelper[preferences, PrefConstants.ACCESS_TOKEN] = accessToken
            // header() replaces any Authorization header already on req rather than adding a
            // second one, so the retried request carries only the new token. An application
            // interceptor may call proceed more than once, which is what makes this retry
            // possible.
            return chain.proceed(req.newBuilder()
                    .header("Authorization", " Bearer $accessToken").build())
        }

        // api to get a new access token
        private fun refreshToken(application: Application): NetworkResponse<RefreshTokenInfo>? {
            // Every refresh builds a whole new client through create, so the refresh request gets
            // the same ResponseInterceptor, logging and system-property base URL as normal calls,
            // and execute() runs it synchronously.
            return create(application).postRefreshToken().execute().body()
        }

    }
}
