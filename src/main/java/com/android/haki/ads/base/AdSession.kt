package com.android.haki.ads.base

import android.os.Bundle
import android.view.View
import com.google.firebase.b_2

class AdSession(
    val hakiAd: HakiAd,
) {
    /**
     * Attaches the given listener at creation; the primary constructor leaves it null.
     */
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
    var revenue: b_2? = null
    val extrasMap = mutableMapOf<String, Bundle?>()
    var dismissed = false
    /**
     * Stays false unless set, so a session built on timeout counts as a failed load.
     */
    var loaded = false
    var listener: AdLifecycleListener? = null
}
