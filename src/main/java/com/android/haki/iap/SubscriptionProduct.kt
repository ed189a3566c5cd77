/*
 * Holds one subscription base plan or offer, with the last phase as its price and the token used
 * to launch its purchase flow.
 */
package com.android.haki.iap

import com.android.billingclient.api.ProductDetails

data class SubscriptionProduct(
    val productId: String,
    val title: String,
    val price: Price,
    val basePlanId: String,
    val offers: List<Offer>,
    val offerToken: String,
    val productDetails: ProductDetails
): IapProvider() {

    override fun getConfig(): Price {
        return price
    }

    override fun getBillingClient(): ProductDetails {
        return productDetails
    }
}
