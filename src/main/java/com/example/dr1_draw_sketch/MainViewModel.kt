/*
 * Tracks loading state for the main screen and feeds billing purchase updates into a shared
 * premium check. The init block registers this view model as the billing listener, so each update
 * goes through onPurchasesUpdated. That method derives a premium flag and hands it, with the
 * purchases, to checkPurchase. checkPurchase raises isLoading around the suspending check.
 */
package com.example.dr1_draw_sketch

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.haki.HakiAdManager
import com.android.haki.iap.IapProvider
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.constant.ShowReMarketing
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.example.dr1_draw_sketch.checkDiscountSubs as checkDiscountSubsExt
import com.example.dr1_draw_sketch.checkPurchase as checkPurchaseExt
import app.settings.RemoteSettings

class MainViewModel(drawRepository: DrawRepository) : BaseViewModel(),
    PurchasesUpdatedListener {
    val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading
    var viewMode = ViewMode.GRID_2
    val mutableState = MutableStateFlow<Pair<IapProvider?, String>>(null to "")
    val state: StateFlow<Pair<IapProvider?, String>> = mutableState
    var requestCode: Int = 3599

    init {
        // Receive purchase updates from the billing manager
        HakiAdManager.billing.listener = this
        // Runs one check at creation with no premium flag and no purchases, before any billing
        // update arrives.
        checkPurchase(null, null)
    }

    fun checkDiscountSubs() {
        // When the app config is disabled, nothing runs and isLoading is left unchanged.
        if (AppConfig.disabled) {
            return
        }
        val reMarketingTime = RemoteSettings.showReMarketing
        val showReMarketing = ShowReMarketing.values()
        // The discount check runs only when the remote re-marketing time is nonzero and the user
        // is not already subscribed. It runs on the IO dispatcher.
        if (reMarketingTime != 0L && !RemoteSettings.isPremiumSubscribed) {
            viewModelScope.launch(Dispatchers.IO) {
                checkDiscountSubsExt()
                mutableIsLoading.value = false
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Premium when any purchase reports state 1
        val premium: Boolean =
            if (purchases?.isNotEmpty() == true) purchases?.map { it.purchaseState }?.contains(1)
                ?: false else false
        // A null or empty purchase list yields false here, so only the init call passes a null
        // flag.
        checkPurchase(premium, purchases)
    }

    fun checkPurchase(isPremium: Boolean?, purchases: List<Purchase>?) {
        viewModelScope.launch {
            // isLoading is set to true before the suspending check and back to false after it, so
            // observers see true for the whole check.
            mutableIsLoading.value = true
            checkPurchaseExt(isPremium, purchases)
            mutableIsLoading.value = false
        }
    }
}
