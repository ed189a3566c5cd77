/*
 * Adds analytics to ad loading. load arms callbackHolder with a fresh task and may log a screen
 * name from the placement id. It then passes the load on with an AdTrackingListener added to the
 * caller's listener and the completion wrapped in an AdErrorReporter. sendAdEvent builds one
 * bundle from the placement config, the wrapped ad, the current connectivity and the stored
 * session, lets the caller add parameters, and logs it under the given name. session is set by the
 * listener on impression, so events sent before then carry null error fields and zero revenue.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.helper.DelayedAction
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.utils.NetworkExt
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import events.EventBuilder
import visitors.addVisitor
import app.ads.placement.Placement
import timber.log.Timber

class AdTrackingInterceptor(config: Placement, ad: AdProvider) : AbstractAdInterceptor(config, ad) {
    override val log: Timber.Tree by LogTagDelegate("AdTrackingInterceptor")

    var session: AdSession? = null

    val callbackHolder = DelayedAction()

    override fun load(activity: Context?, request: AdRequest2, listener: AdLifecycleListener, onCompleted: (AdSession) -> Unit) {
        // This replaces any earlier task on each load. AdTrackingListener runs it through
        // runAfter(0L) when the ad is shown.
        callbackHolder.callback = AdGuardShowTask(this, request, 1)
        if (ad.type().isFullscreen || this.isEmptyAd) {
            val placementId = config.placementId
            // report the placement id segment that starts with "sc"
            placementId.split("_").firstOrNull { it.startsWith("sc") }?.let {
                AnalyticsLogger.logScreen(it)
            }
        }
         super.load(
             activity,
            request,
            listener.addVisitor(
                AdTrackingListener(this),
                block = {}
            ),
             AdErrorReporter(onCompleted, this)
        )

    }


    /**
     * extras runs after all default parameters are set, so it can add to them or overwrite them.
     */
    fun sendAdEvent(eventName: String, extras: (EventBuilder) -> Unit = {}) {
        val builder = EventBuilder()
        builder.param("custom_value_30", "placementId: ${config.placementId}")
        builder.param("custom_value_29", "placementType: "+config.adType.value+"|"+config.network.value+"|"+config.enabled.value)
        builder.param("custom_value_28", "placementFrequency: "+config.frequency.value)
        builder.param("custom_value_27", "adType: "+ad.type().toString()+"|"+ad.adUnitId)
        builder.param("custom_value_26", "adUnit: "+ad.network+"|"+ad.adUnitId)
        builder.param("custom_value_25", "adUnit: "+ad.network+"|"+ad.adUnitId)

        // No active network or no capabilities means DISCONNECTED, as does a network lacking
        // INTERNET or VALIDATED. Wi-Fi is checked before cellular, so a network reporting both
        // transports counts as CONNECTED_WIFI.
        builder.param("custom_value_24", "internet: "+AnalyticsLogger.appContext().getSystemService(Context.CONNECTIVITY_SERVICE).let{
            when(val network = (it as ConnectivityManager).activeNetwork){
                null -> NetworkExt.ConnectionQuality.DISCONNECTED
                else -> {
                    when(val nc = it.getNetworkCapabilities(network)) {
                        null -> NetworkExt.ConnectionQuality.DISCONNECTED
                        else -> when {
                            !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkExt.ConnectionQuality.DISCONNECTED
                            !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkExt.ConnectionQuality.DISCONNECTED
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkExt.ConnectionQuality.CONNECTED_WIFI
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkExt.ConnectionQuality.CONNECTED_CELLULAR
                            else -> NetworkExt.ConnectionQuality.CONNECTED
                        }
                    }
                }
            }
        })
        // With no session or no error, string concatenation of the nulls gives "errorCode:
        // null|null".
        builder.param("custom_value_23", "errorCode: "+session?.error?.code+"|"+session?.error?.message)
        builder.param("page_location", "error: "+session?.error?.code+"|"+session?.adapterError?.message)

        // If there is no session or no revenue, the value defaults to 0.0 and the currency to
        // "USD".
        val value = session?.revenue?.value ?: 0.0
        builder.bundle.putDouble("value", value)
        val currency =  session?.revenue?.currency ?: "USD"
        builder.param("currency", currency)

        extras.invoke(builder)
        AnalyticsLogger.logEvent( eventName, null, builder.bundle)
    }
}
