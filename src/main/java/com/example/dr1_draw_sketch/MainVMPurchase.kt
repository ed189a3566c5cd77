/*
 * Starts the billing purchase flow from the given activity for one product, passing the nullable
 * listener through as the offer.
 */
package com.example.dr1_draw_sketch

import android.app.Activity
import com.android.haki.HakiAdManager
import com.android.haki.iap.IapProvider
import com.android.haki.iap.Offer

suspend fun MainViewModel.purchase(activity: Activity, product: IapProvider, listener: Offer?) {
    HakiAdManager.billing.launchPurchaseFlow(
        activity = activity,
        product = product ,
        offer = listener
    )
}
