/*
 * Holds String key names and Int codes that screens share when passing values to one another. A
 * sender and its receiver must use the same constant, because a mismatched key string yields a
 * missing value rather than an error. Each member is a const val, so its value is inlined into
 * calling code at compile time, and changing a value needs every user rebuilt. The String values
 * are matched exactly and case-sensitively, and several of them differ from their constant names.
 */
package com.solvilin.client.helpers

object IntentsConstants {

    /**
     * Keys compare case-sensitively, so "policyID" and "policyId" would be two different entries.
     */
    const val POLICY_ID = "policyID"
    const val POLICY_SCREEN_TYPE = "policyScreenType"
    const val POLICIES_LIST = "policiesList"

    //site parent child changing code and constants
    const val SITE_CHILD_CHANGE = 1001
    /**
     * The four Int codes in this group are 1001, 1002, 2001 and 2002, all distinct, so a handler
     * comparing against them can tell each one apart.
     */
    const val FAVORITE_MARKED = 1002
    const val SITE_CHANGE = 2001
    const val FILTERS_CONSTANTS = 2002

    //cms module constants
    const val CMS_ACTIVE_PACKAGE_NAME_LIST_STRING = "cmsActivePackageNamesListString"
    const val CMS_CATEGORY_ID = "cmsCategoryId"
    const val CMS_SUBCATEGORY_ID = "cmsSubCategoryId"
    /**
     * An Int code set among the CMS String keys; it is compared as a number, not looked up as a
     * key.
     */
    const val CMS_LIST_REQUEST_CODE = 1100
    const val CMS_ARTICLE_ID = "cmsArticleId"
    const val CMS_ARTICLE_NAME = "cmsArticleName"
    /**
     * Unlike most keys in this group, the value carries no cms prefix, so any other code using the
     * plain string "fromScreen" addresses the same entry.
     */
    const val CMS_FROM_SCREEN = "fromScreen"
    const val CMS_FROM_DEEPLINK = "isFromDeeplink"
    const val CMS_INSTRUCTOR_ID = "cmsInstructorID"

    //app intent constants and stuff
    const val INSTRUCTOR_INFO_DATA = "instructorInfoData"
    const val PACKAGE_NAME = "packageName"
    const val PKG_SIGNATURE_ID = "packageSignatureID"
    const val CUSTOM_PROPERTY = "customProperty"
    const val SESSION_ID = "sessionID"
    const val SITE_LIST = "siteList"
    /**
     * A String key under which a code can be stored, not a numeric code like
     * CMS_LIST_REQUEST_CODE.
     */
    const val REQUEST_CODE = "requestCode"
    const val PACKAGE_SUBSCRIPTION_IDS = "packageSubscriptionIds"
    const val GRACE_PERIOD = "gracePeriod"
    const val CHECKOUT_ID = "checkoutID"
    const val SESSION_TYPE_ID = "sessionTypeID"
    const val CHECK_IN_TYPE = "checkInType"
    const val AGREEMENT_ID = "agreementID"
    const val INSTRUCTOR_ID = "instructorID"
    const val SELECTED_DATE = "selectedDate"
    const val SELECTED_FILTERS = "selectedFilters"
    const val ANY_AVAILABLE_INSTRUCTOR = "anyAvailableInstructor"
    const val PAYMENT_TYPE = "paymentType"
    const val SITE_ID = "siteID"
    const val SPOT_ID = "spotID"
    const val PACKAGE_ID = "packageID"
    const val SESSION_LOCATION_TYPE = "sessionLocationType"
    const val DAY = "day"
    const val ACTIVE_PACKAGES_STRING = "activePackagesString"
    const val INSTRUCTOR_OBJECT = "instructorObject"
    const val AGREEMENT_SIGNATURE = "agreementSignature"
    const val SELECTED_SITE_COUNTRY = "selectedSiteCountry"
    /**
     * Holds the same text as PrefConstants.USER_ID; the match matters only where both are used as
     * keys in the same map or bundle.
     */
    const val USER_ID = "userID"
    /**
     * The value starts with a capital letter, so reading "statsLifetime" would not find it.
     */
    const val STATS_LIFETIME = "StatsLifetime"
    const val HOME = "home"
    const val PENDING_AGREEMENT = "pendingAgreement"
    /**
     * Written in snake_case while its neighbours use camelCase, so callers must copy it exactly.
     */
    const val RELOAD_SCREEN = "reload_screen"
    const val NEWS_CONTENT_TYPE_ARRAY = "newsContentTypeArray"
    const val BLOCK_USER_SELECTED_FILTER_HASH_MAP = "blockUserSelectedFilterHashMap"
    const val ARTICLE_STATUS = "articleStatus"
    const val NEWS_FEED_OBJECT = "newsFeedObj"
    const val INSTRUCTOR_SCREEN_TYPE = "instructorScreenType"
    const val FAILED_PAYMENT = "failedPayment"
    const val OUTSTANDING_PAYMENT = "outstandingPayment"
    const val TAG_ARRAY = "tagsArray"
    const val CHALLENGE_ID = "challengeId"
    const val TOTAL_STREAK = "totalStreak"
    /**
     * 101 is small and non-negative, which Android permission request codes require.
     */
    const val CALENDAR_PERMISSION_CODE = 101
    const val SESSION_DATE = "sessionDate"
    const val SESSION_TIME = "sessionTime"
    const val PUSH_DATA = "pushData"
    const val BILLING_INFO = "billingInfo"
    const val BILLING_ALLOCATION_INFO = "billingAllocationInfo"
    const val VIDEO_SOURCE = "videoSource"
    const val ADDRESS_TYPE = "addressType"
    const val BLOCK_ARTICLE_ID = "blockArticleId"
    const val BUDDY_ID = "buddyID"
    const val BLOCK_USER_PROFILE = "blockUserProfile"
    const val ARTICLE_ID = "articleId"
    const val BLOCK_FRAGMENT_TYPE = "fragmentType"
    const val FRAGMENT_NAME = "fragmentName"
    const val SIGN_UP = "signUp"
    const val CITY = "city"
    const val SESSION_SPOT_STATE = "SessionSpotState"
    const val MORE = "more"
    const val SPOT_EVENT = "spotEvent"
    const val SESSION_INFO_OBJECT = "sessionInfo"
    const val PLAYER_URL = "playerUrl"
    const val NEWS_ARTICLE_TAGS = "newsArticleTags"
    const val JOIN_DATE = "joinDate"
    const val RELOAD_MYCHALLENGES = "reloadMyChallenges"
    const val RELOAD_CHALLENGES_ARTICLE = "reloadChallengeArticle"
    const val MORE_BANNERS_LIST_STRING = "moreBannersListString"
    const val MORE_CAROUSEL_BANNERS_LIST_STRING = "moreCarouselBannersListString"
    const val ACCURO_FIT_SESSION_HISTORY = "accuroFitSessionHistory"
    const val STREAK_LIST_INFO = "streaksListInfo"
    const val IS_MORE_CLICKED = "isMoreClicked"
    /**
     * An Int code placed among String keys, kept distinct from the other Int codes in this object.
     */
    const val MY_PACKAGE_REQUEST_CODE = 2145
    const val SELECT_FILTERS = "selectFilters"
    const val SELECT_GIFT_CARDS = "selectGiftCards"
    const val GOAL_BUTTON_TYPE = "goalButtonType"
    const val BUDDY_ACCEPTED = "buddyAccepted"
    const val SELECT_ADDRESS_STRING = "selectAddressString"
    const val SESSION_INVITES = "sessionInvites"
    const val SITE_NAME = "siteName"
    const val NEWS_SUBCATEGORY_OBJECT = "subCategoryObj"
    const val NEWS_SUBCATEGORY_ARTICLE_LIST = "subCategoryArticlesList"
    const val NEWS_SUBCATEGORY_ARTICLE_COUNT = "subCategoryArticlesCount"
    const val NEWS_CATEGORY_TITLE = "newsCategoryTitle"
    const val SKIP_INSTRUCTOR_ACTIVITY = "skipInstructorActivity"
    const val GRAPH_TYPE = "graphType"
    const val NEWS_CONTENT_VIEW_TYPE = "newsContentType"
    const val PKG_AUTO_RENEW_INFO = "pkgAutoRenewInfo"
    /**
     * The value starts with a capital letter, so it differs from "checkoutPrice".
     */
    const val CHECKOUT_PRICE = "CheckoutPrice"
    const val NEWS_TITLE = "newsTitle"
    const val IS_FEEDBACK_SUBMITTED = "isFeedBackSubmitted"
    const val INTRO_OFFER = "introOffer"
    const val VIDEO_ID = "videoId"
    const val MORE_VIDEO_LIST = "VideoList"
    const val SEEK_TIME = "seekTime"
    const val SITE_LIST_COUNT = "siteListCount"
    const val IS_ACTIVATE_CHALLENGE = "isActivateChallenge"
    const val PKG_SCREEN_MODE = "pkgScreenMode"
    const val PUSH_TYPE = "pushType"
    const val PUSH_TEXT = "pushText"
    const val CONTINUOUS_SESSION_SCHEDULE_DETAIL = "scheduleDetailContinueSession"
    const val SLOT_DURATION = "slotDuration"
    const val BARCODE = "barcode"
    /**
     * Stored under "isFavoriteStatus", so reading the literal "isFavoriteInstructor" would find
     * nothing.
     */
    const val IS_FAVORITE_INSTRUCTOR = "isFavoriteStatus"
    const val FAVORITE_HASHMAP = "favoriteHashMap"
    const val EDIT_CARD = 3001
    const val BUY_PACKAGE_SCREEN_TYPE = "buyPackageScreenType"
    const val GIFT_CARD_SCREEN_TYPE = "giftCardScreenType"
    const val GIFT_PARAMS = "giftParams"
    const val PRIVATE_SESSION_TYPE_INFO = "privateSessionTypeInfo"
    const val SIGN_UP_POST_FIELDS = "signUpPostFields"
    const val GIFT_CARD_TYPE_INFO = "giftCardInfo"
    const val USER_ADDRESS = "userAddress"
    const val PACKAGE_DETAIL_INFO = "packageDetailInfo"
    const val EVOLT_RESULT_LIST = "evoltResultList"
    const val CHALLENGES_FROM_DEEPLINK = "challengesFromDeeplink"
    const val INSTRUCTOR_FROM_DEEPLINK = "instructorFromDeeplink"
    const val IS_FILTERS_APPLIED = "isFiltersApplied"
    const val BLOCK_ARTICLE_INFO = "blockArticleInfo"
    const val ITEM_POSITION = "itemPosition"
    const val CONTACT_LESS_CHECK_IN_STATUS = "checkInStatus"
    const val CONTACT_LESS_STATUS_COLOR = "checkInStatusColor"
    const val CH_MATCHING_PACKAGE = "matchedPackage"
    const val MY_CHALLENGE_INFO = "myChallengeInfo"
    const val BLOCK_FILTER_HASH_MAP = "blockFilterHashMap"
    const val ADD_HR_DEVICE_SCREEN_TYPE = "AddHrDeviceScreenType"
    const val SESSION_DETAIL_OBJECT = "sessionDetailObject"
    const val SESSION_NAME = "sessionName"
    const val SESSION_CHECK_IN_DATA = "sessionCheckInData"
    const val MILESTONE_DATA = "MileStoneData"
    const val BANNER_LINK = "bannerLink"
    /**
     * The plain value "title" is generic, so any other code putting "title" into the same bundle
     * overwrites or reads this entry.
     */
    const val BANNER_TITLE = "title"
    const val CHALLENGE_INFO = "challengeInfo"
    /**
     * From here to the end the constants are sorted alphabetically by name, so new entries in this
     * block can be placed by name.
     */
    const val COUNTRY_SHORT_NAME = "countryShortName"
    const val EDIT_PROFILE = "editProfile"
    const val FROM_BUY_PACKAGE_OR_CHALLENGE = "fromBuyPackageOrChallenge"
    const val GIFT_CARD_VALUE = "giftCardValue"
    const val INSTRUCTOR_LIST = "instructorList"
    const val INSTRUCTOR_NAME = "instructorName"
    const val INSTRUCTOR_PROFILE_IMAGE = "instructorProfileImage"
    const val MONGO_CHALLENGE_ID = "mongoChallengeId"
    /**
     * Differs from PACKAGE_SUBSCRIPTION_IDS only by its "ID" suffix versus "Ids", so the two keys
     * are separate entries and must not be swapped.
     */
    const val PACKAGE_SUBSCRIPTION_ID = "packageSubscriptionID"
    const val PACKAGE_VALID_CREDIT = "packageValidCredit"
    /**
     * An Int code among String keys; it is meant for comparison, not for use as a bundle key.
     */
    const val PKG_AGREEMENT_ACCEPTED = 3001
    const val PKG_AGREEMENT_TEXT = "pkgAgreementText"
    const val SCREEN_TYPE = "screenType"
    const val SELECTED_PACKAGE = "selectedPackage"
    const val SELECT_VISIT_HISTORY = "selectVisitHistory"
    const val SPOT_NAME = "spotName"
    const val STATE_SHORT_NAME = "stateShortName"
}
