package com.example.dr1_draw_sketch

import app.settings.RemoteSettings
import com.android.billingclient.api.Purchase
import com.android.haki.HakiAdManager

suspend fun MainViewModel.checkPurchase(isSubscribed: Boolean?=null, purchases: List<Purchase>?=null) {
    // An explicit flag wins and skips both the purchase list and the billing query.
    if (isSubscribed!=null) RemoteSettings.isPremiumSubscribed=isSubscribed
    // A supplied purchase list leaves the stored state unchanged; only a missing one triggers a query.
    else if (purchases==null)
        // Any purchase in PURCHASED state counts as premium.
        RemoteSettings.isPremiumSubscribed = HakiAdManager.billing.queryAllPurchases().any { it.purchaseState== Purchase.PurchaseState.PURCHASED }
    mutableIsLoading.emit(RemoteSettings.isPremiumSubscribed)
    // Ads stay on only for users without premium.
    HakiAdManager.ads.enabled = RemoteSettings.isPremiumSubscribed.not()
}
