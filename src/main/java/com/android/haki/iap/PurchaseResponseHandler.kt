package com.android.haki.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import timber.log.Timber

internal class PurchaseResponseHandler(val purchase: Purchase) {

    /**
     * Logs only when the acknowledge response code is OK; any other code returns without output.
     */
    fun onAcknowledgeResult(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.i("$purchase acknowledged success")
        }
    }

    fun onConsumeResult(billingResult: BillingResult, outToken: String) {
        Timber.i("$purchase Consume success")
    }
}
