package com.android.haki.ads.base

import android.content.Context
import app.ads.listeners.ActivityEvent
import com.android.haki.PlacementLambda
import com.android.haki.SessionEventHandler
import com.android.haki.utils.getActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

typealias AdResult = AdSession

/**
 * Loads and shows the ad, then calls back with its session. A rewarded ad calls back only once
 * the reward has come (waiting up to 3 s after it closes); without it a toast says so.
 */
@JvmOverloads
fun AdProvider.showAd(
    activity: Context? = null,
    params: AdRequest = AdRequest(),
    callback: (AdSession) -> Unit = {},
) {
    val rewardRef = Ref.ObjectRef<Any?>()
    rewardRef.element = CompletableDeferred<AdSession>()
    val host = activity?.getActivity() ?: ActivityEvent.currentActivity()
    if (host == null) {
        load(activity, params, SessionEventHandler(rewardRef), callback)
        return
    }
    load(activity, params, SessionEventHandler(rewardRef), PlacementLambda(rewardRef, callback, host))
}
