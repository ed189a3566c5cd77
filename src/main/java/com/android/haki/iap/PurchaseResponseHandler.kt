/*
 * Receives the callbacks for acknowledging or consuming one purchase and writes them to the Timber
 * log, each message prefixed with that purchase.
 */
package com.android.haki.iap

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import timber.log.Timber

internal class PurchaseResponseHandler(val purchase: Purchase) : AcknowledgePurchaseResponseListener, ConsumeResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only an OK result is logged, and other codes produce no output.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.i("$purchase acknowledged success")
        }
    }

    /**
     * Unlike acknowledgement, this logs without checking the response code or using the returned
     * token.
     */
    override fun onConsumeResponse(billingResult: BillingResult, outToken: String) {
        Timber.i("$purchase Consume success")
    }
}
