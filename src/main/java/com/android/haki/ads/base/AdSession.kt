/*
 * Mutable record of one ad load and show that is filled in as it progresses: the request, view,
 * network ad object, errors, revenue and reward, the loaded and dismissed flags, and the listener
 * that receives its events.
 */
package com.android.haki.ads.base

import android.os.Bundle
import android.view.View


class AdSession(
    val hakiAd: HakiAd,
) {
    constructor(hakiAd: HakiAd, rootListener: AdLifecycleListener) : this(
        hakiAd = hakiAd
    ) {
        listener = rootListener
    }
    var request: AdRequest? = null
    var view: View? = null
    var adObject: Any? = null
    var error: ErrorCode? = null
    var adapterError: AdapterError? = null
    var result: Any? = null
    var revenue: AdRevenue? = null
    /** What a rewarded ad paid out; null until the user earns it. */
    var rewardItem: Any? = null
    val extrasMap = mutableMapOf<String, Any?>()
    var dismissed = false
    /**
     * Read by AdSlot.isReady, LoadCompletedCallback and ShowAdCallback to pick the success or
     * failure path.
     */
    var loaded = false
    var listener: AdLifecycleListener? = null
}
