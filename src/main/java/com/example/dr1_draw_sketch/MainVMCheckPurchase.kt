package com.example.dr1_draw_sketch

import app.settings.RemoteSettings
import com.android.billingclient.api.Purchase
import com.android.haki.HakiAdManager

suspend fun MainVM.checkPurchase(isSubscribed: Boolean?=null, purchases: List<Purchase>?=null) {
    // An explicit flag wins and skips both the purchase list and the billing query.
    if (isSubscribed!=null) RemoteSettings.instance.isPremiumSubscribed=isSubscribed
    // A supplied purchase list leaves the stored state unchanged; only a missing one triggers a query.
    else if (purchases==null)
        // Any purchase in PURCHASED state counts as premium.
        RemoteSettings.instance.isPremiumSubscribed = HakiAdManager.instance.billing.queryAllPurchases().any { it.purchaseState== Purchase.PurchaseState.PURCHASED }
    mutableIsLoading.emit(RemoteSettings.instance.isPremiumSubscribed)
    // Ads stay on only for users without premium.
    HakiAdManager.instance.ads.showAds = RemoteSettings.instance.isPremiumSubscribed.not()
}
