package com.solvilin.client.helpers

/**
 * Keys into the preference store returned by PreferenceHelper.defaultPrefs. A value saved under a
 * key is no longer found after that key's string is changed, so data stored earlier is lost to
 * readers.
 */
object PrefConstants {
    //shared preference to check the sign up fragment
    const val IS_SIGN_UP = "isSignUp"
    const val IS_STATS_API_CALLED = "isStatsApiCalled"
    const val IS_CH_ARTICLES_API_CALLED = "isChArticlesApiCalled"

    //authentication details
    const val CLIENT_ID = "clientID"
    const val MEMBER_ID = "memberID"
    const val ACCESS_ID = "accessID"
    /**
     * This has the same string as IntentsConstants.USER_ID, but it lives in the preference store,
     * so they never clash.
     */
    const val USER_ID = "userID"
    const val SITE_DATA = "siteData"
    const val SITE_DETAILS_RESPONSE = "siteDetailsResponse"
    const val REFERRER_ID = "referrerId"

    //user information
    const val PROFILE_IMAGE = "profileImage"
    const val FULL_NAME = "fullName"
    const val FIRST_NAME = "firstName"
    const val LAST_NAME = "lastName"
    const val EMAIL = "email"
    const val COUNTRY_NAME = "countryName"
    const val SITE_NAME = "siteName"
    const val TIME_ZONE = "timezone"
    const val PHONE = "phone"
    const val REFERRER_SITE_ID = "referrerSiteId"
    const val REFERRER_SITE_NAME = "referrerSiteName"
    const val REFERRER_SITE_COUNTRY_NAME = "referrerSiteCountryName"

    //user current location information
    const val ACCESS_TOKEN = "accessToken"
    const val MOSO_ID = "mosoID"
    const val CURRENCY_SYMBOL = "currencySymbol"
    const val DIGITAL_LOCATION = "digitalLocation"
    const val DECIMAL_FORMAT = "decimalFormat"
    /**
     * FBLogger.purchased passes this value to Currency.getInstance. If it is unset or is not a
     * currency code that Currency knows, every purchase event is dropped.
     */
    const val CURRENCY_CODE = "currencyCode"

    //site locations information
    const val SITE_COUNT = "siteCount"
    const val RECENT_SITE_ID = "recentSiteID"
    const val SITE_REGION = "siteRegion"

    //user information
    const val BAR_CODE = "barcode"
    const val USER_APP_VERSION = "userAppVersion"

    //preferences to save notifications
    const val NOTIFICATION_TYPE = "notificationType"

    /**
     * The stored key is "doorClient". Lookups depend on that string, not on the constant's name.
     */
    const val DOOR_USER_OPAL = "doorClient"

    //challenges shared preference
    const val ACTIVE_CHALLENGES_NAMES = "activeChallengeNames"
    const val CHALLENGE_PIECHART_RELOAD = "challengePieChart"

    //challenges app id
    const val CHALLENGES_APP_ID = "challengesAppId"

    //shared prefs from home
    const val TAGS = "tags"

    //my challenges shared preferences
    const val COMPLETED_CHALLENGE_NAMES = "completedChallengeNames"

    //private session reload
    const val RELOAD_TRAINING_DAY = "reloadTrainingDay"
    const val RELOAD_TECHNIQUE = "reloadTechnique"
    const val RELOAD_RECOVERY_DAY = "reloadRecoveryDay"
    const val RELOAD_GAME_DAY = "reloadGameDay"

    //cms meta data
    const val CMS_ACTIVE_PACKAGE_NAMES = "activePackageNames"
    const val CMS_PACKAGES = "cmsPackages"

    //home screen deep link type
    const val HOME_DEEP_LINK_TYPE = "homeDeepLinkType"

    //cms from
    const val CMS_FROM = "cmsFrom"

    //is reload session new design
    const val IS_RELOAD_SESSION_FILTER = "isReloadSessionFilter"

    //Push Id for sdk init
    const val PUSH_ID = "pushId"

    //deep link
    const val DEEP_LINK_TYPE = "deepLinkType"

    //buddy data
    const val BUDDY_HASH_MAP = "buddyHashMap"

    //deep link filters
    const val ACTIVE_PACKAGE_BANNER_NAMES = "activePackageBannerNames"
    const val ACTIVE_PACKAGE_BANNER_CATEGORIES = "activePackageBannerCategories"

    //book a buddy checkin
    const val PT_AUTH_CHECK_IN = "ptAuthCheckIn"
    const val PT_AUTH_HASH_MAP = "ptAuthHashMap"

    //profile edit country information
    const val COUNTRY_LIST = "countryList"

    //cms fragment reloading
    const val RELOAD_HOME = "reloadHome"
    const val RELOAD_EXPLORE = "reloadExplore"
    const val RELOAD_MY_BOOKING = "reloadMyBooking"
    const val RELOAD_DIGITAL = "reloadDigital"
    const val RELOAD_CLASSES = "reloadClasses"
    const val RELOAD_PRIVATE = "reloadPrivate"
    const val RELOAD_WORKSHOP = "reloadWorkshop"


    //come from key for in-app-push
    const val IN_APP_MESSAGE_CLICK = "inAppMessageClick"
    const val MY_CHALLENGE_HOME_CLICKED_POSITION = "clickedPosition"

    //reload for purchase on buy package screen
    const val RELOAD_PURCHASE = "reloadPurchase"

    //qr code password
    const val POD_CODE = "podCode"


    //challenge credentials
    const val CHALLENGES_KEY = "challengesKey"

    //parent site information
    const val PARENT_BUY_PACKAGE = "parentBuyPackage"

    //time 24hr or 12 hrs
    const val IS_24_HOUR_FORMAT = "is24hourFormat"

    //credential saved dialog flag
    const val CREDENTIAL_SAVED_DIALOG_FLAG = "credentialSaveDialog"

    //Password Reset
    const val PASSWORD_RESET = "passwordReset"

    //has user ad policies and properties
    const val PENDING_POLICIES = "pendingPolicies"
    const val PENDING_PROPERTIES = "pendingProperties"

    //settings
    const val SETTINGS_RESPONSE = "settingsResponse"

    //signup flag
    const val SIGN_UP_ALLOWED = "signupAllowed"

    //accuro fit client id
    const val ACCURO_FIT_CLIENT_ID = "etfClientId"
    const val USER_LOGGED_IN = "userLoggedIn"
    const val HELP_ENABLED = "helpEnabled"

    //accuro fit member id
    const val ACCURO_FIT_MEMBER_ID = "etfMemberId"
    const val ETF_DEVICE_BLE_NAME = "etfDeviceBleName"

    //check in status messages
    const val CHECKIN_STATUS_MSG = "checkInStatusMsg"

    //session status
    const val SESSION_STATUS_MSG = "sessionStatusMsg"
    const val SESSION_STATUS_NAME = "sessionStatusName"

    //session packageAgreement
    const val PACKAGE_AGREEMENT_TEXT = "packageAgreementText"

    //external deep link
    const val EXTERNAL_DEEP_LINK = "externalDeepLink"
    const val CH_SOURCE_TYPE = "chSourceType"

    //tag filters
    const val LIVE_TAGS = "tags"

    //push notification details link
    const val PUSH_NOTIFICATION_DEEP_LINK = "pushNotificationDeepLink"

    //push notification details
    const val PUSH_TEXT = "pushText"

    //book a buddy flag
    const val BOOK_A_BUDDY = "bookABuddy"
    const val IS_CHALLENGE_CLIENT_INSERTED = "isChallengeClientInserted"

}
