/*
 * Declares two abstract accessors: a price configuration and billing product details.
 */
package com.android.haki.iap;

import com.android.billingclient.api.ProductDetails;

public abstract class IapProvider {
    public abstract Price getConfig();

    public abstract ProductDetails getBillingClient();
}
