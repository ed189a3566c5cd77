/*
 * Wraps an AdProvider and forwards its ad unit id, network, type, preload and load to it, so that
 * subclasses can add behaviour around those calls. Interceptors can wrap one another, and
 * getRootAd walks that chain down to the innermost provider. Each subclass must supply its own log
 * tree.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdProviderBase
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdSource
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.plugin.logDebugOn
import app.ads.placement.Placement
import timber.log.Timber

abstract class AbstractAdInterceptor(
    val config: Placement,
    val ad: AdProvider
) : AdProviderBase, AdSource {

    final override fun getAdUnitId(): String = ad.adUnitId

    final override fun getNetwork(): Network = ad.network

    final override fun preload() {
        log.logDebugOn("load")
        ad.preload()
    }

    override fun load(activity: Context?, request: AdRequest2, listener: AdLifecycleListener, onCompleted: (AdSession) -> Unit) {
        log.logDebugOn(
            "show activity: $activity, request: $request, listener: $listener"
        )
        ad.load(activity, request, listener, onCompleted)
    }

    /**
     * Recurses through nested interceptors. For example, if A wraps B and B wraps provider P,
     * calling it on A returns P.
     */
    fun getRootAd(): AdProvider = when(val inner = ad) {
        is AbstractAdInterceptor -> inner.getRootAd()
        else -> inner
    }

    final override fun type(): AdType = ad.type()

    abstract val log: Timber.Tree

    /**
     * This checks only the directly wrapped ad's type, which forwards through any nested
     * interceptors.
     */
    val isEmptyAd: Boolean get() = ad.type() == AdType.EMPTY
}
