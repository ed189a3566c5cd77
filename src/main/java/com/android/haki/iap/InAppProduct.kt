/*
 * Holds a one-time product with its price and the billing ProductDetails that launchPurchaseFlow
 * passes to the purchase flow.
 */
package com.android.haki.iap

import com.android.billingclient.api.ProductDetails

data class InAppProduct(
    val productId: String,
    val price: Price,
    val basePlanId: String = "",
    val title: String,
    val productDetails: ProductDetails,
    val offerToken: String = ""
): IapProvider() {

    override fun getConfig(): Price {
        return price
    }

    override fun getBillingClient(): ProductDetails {
        return productDetails
    }
}
