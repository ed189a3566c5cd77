/*
 * Loads billing products into two state flows and offers a purchase entry point. At construction,
 * two coroutines run separate queries: one for the lifetime in-app product plus the regular
 * subscription, one for the discount subscription. Each emits its list and then calls
 * maybeShowReMarketing, so whichever finishes second sees both lists filled.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.settings.RemoteSettings
import com.android.haki.HakiAdManager
import com.android.haki.iap.IapProvider
import com.android.haki.iap.Offer
import com.example.dr1_draw_sketch.base.SharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import session.reMarketingShown

class PremiumVM : SharedViewModel() {
    private val premiumOffers = MutableStateFlow<List<IapProvider>>(emptyList())
    val premiumOffersState: StateFlow<List<IapProvider>> = premiumOffers.asStateFlow()

    private val discountOffers = MutableStateFlow<List<IapProvider>>(emptyList())
    val discountOffersState: StateFlow<List<IapProvider>> = discountOffers.asStateFlow()

    init {
        viewModelScope.launch {
            // In the combined list, in-app results come first, followed by subscription results.
            val productDetails = (HakiAdManager.getBilling().queryInApps(listOf("premium_life_time"))
                    +
                    HakiAdManager.getBilling().querySubscriptions(
                        listOf(
                            "subs_premium"
                        )
                    ))
            premiumOffers.emit(productDetails)
            maybeShowReMarketing()
        }
        viewModelScope.launch {
            val productDetails =
                HakiAdManager.getBilling().querySubscriptions(listOf("subs_premium_discount"))

            discountOffers.emit(productDetails)
            maybeShowReMarketing()
        }
    }

    // Turns the re-marketing offer on once, after both product lists have loaded.
    fun maybeShowReMarketing() {
        // Both loaders call this, so if either query returns an empty list, these calls never set
        // the flags.
        if (discountOffersState.value.isNotEmpty() && premiumOffersState.value.isNotEmpty()
            && !reMarketingShown
        ) {
            // Only a remote value of exactly 0 is switched to 1; any other value leaves both flags
            // unchanged.
            if (RemoteSettings.showReMarketing == 0L && !reMarketingShown) {
                RemoteSettings.showReMarketing = 1L
                reMarketingShown = true
            }
        }
    }

    fun purchase(activity: Activity, product: IapProvider, offer: Offer?) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity, before any
        // coroutine is launched.
        val fragmentActivity = activity as FragmentActivity
        viewModelScope.launch {
            HakiAdManager.getBilling().launchPurchaseFlow(fragmentActivity, product, offer)
        }
    }
}
