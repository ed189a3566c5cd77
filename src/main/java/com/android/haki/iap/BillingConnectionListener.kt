/*
 * Turns the billing client's connection callbacks into the result of a suspended coroutine. When
 * setup reports OK, it logs and resumes the waiting continuation with the manager's billing
 * client.
 */
package com.android.haki.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation

class BillingConnectionListener(
    private val manager: BillingManager,
    private val continuation: CancellableContinuation<BillingClient?>
) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.log.i("HakiBillingManager connected!")
            continuation.resumeWith(Result.success(manager.billingClient))
        }

    }

    /**
     * A disconnect is only logged, and the continuation is left untouched here.
     */
    override fun onBillingServiceDisconnected() {
        manager.log.i("HakiBillingManager discontected!")
    }
}
