/*
 * Queries both premium subscriptions. If the discounted one exists, it emits that product paired
 * with the regular monthly plan's formatted price.
 */
package com.example.dr1_draw_sketch

import com.android.haki.HakiAdManager

suspend fun MainViewModel.checkDiscountSubs() {
    val productDetails = HakiAdManager.billing.querySubscriptions(
        listOf("subs_premium", "subs_premium_discount"),
    )
    val productDetail1 = productDetails.firstOrNull { it.productId == "subs_premium_discount" }
        ?: return
    val productDetail2 = productDetails.firstOrNull { it.productId == "subs_premium" && it.price.billingPeriod == "P1M" }
    // Empty string when no monthly regular plan is returned.
    val price2 = productDetail2?.price?.formattedPrice.orEmpty()
    mutableState.emit(productDetail1 to price2)
}
