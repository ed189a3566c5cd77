package com.android.haki.ads.base

/**
 * Why a load or show ended without an ad (AdSession.error); code and message go to analytics.
 */
enum class ErrorCode(val code: Int, val message: String) {
    TIMEOUT(1, "Ad load timed out"),
    NETWORK_LOAD_FAILED(2, "Network failed to load the ad"),
    NETWORK_NO_FILL(3, "Network had no ad to fill"),
    SHOW_FAILED(4, "Ad failed to show"),
    SHOW_FAILED_NO_ADVIEW_CONTAINER(5, "No HakiAdView container to show the ad in"),
    SHOW_IGNORED_BY_OTHER(6, "Another ad is showing"),
    SHOW_IGNORED_BY_STRATEGY(7, "Skipped by the frequency rule"),
    ACTIVITY_KILLED(8, "The activity is finishing or destroyed"),
}
