/*
 * Runs one deferred call per instance, chosen by kind, so that one Runnable type can carry an int
 * and an object to many different receivers. Each branch casts target and payload to the types its
 * kind expects. The kind and the argument types therefore have to agree when the runnable is
 * built, or run fails with a cast exception.
 */
package app.dispatch2

import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Pair
import androidx.camera.camera2.internal.M0_2
import androidx.camera.camera2.internal.a0_2
import com.android.haki.view.Wrapper
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import x1.T_2

/**
 * Runnable that performs one of several deferred calls, selected by [kind],
 * over a target object, an int argument and a payload object.
 */
class IndexedArgRunnable(
    @JvmField val target: Any?,
    @JvmField val number: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Fills the same fields as the primary constructor; only the order of number and payload
     * differs.
     */
    constructor(target: Any?, payload: Any?, number: Int, kind: Int) : this(target, number, payload, kind)

    override fun run() {
        when (kind) {
            0 -> (target as MainVM).run {
                (payload as NativeAdLoadListener).z0(a, b, number)
            }
            1 -> (payload as Wrapper).value.let {
                val onActivityResultLauncher: androidx.activity.result.i = target as androidx.activity.l_2
                // number serves as the request code, and when no key is mapped to it the result is
                // dropped.
                val key = onActivityResultLauncher.a[number] as String? ?: return@let
                val registeredCallback = onActivityResultLauncher.e[key] as androidx.activity.result.f_2?
                val callback = registeredCallback?.a
                // With no callback, the key is taken out of g and the result is kept in f under
                // that key. With a callback, the result is delivered only if the key was still in
                // d, so one entry gives at most one delivery.
                if (callback == null) {
                    onActivityResultLauncher.g.remove(key)
                    onActivityResultLauncher.f[key] = it
                } else if (onActivityResultLauncher.d.remove(key)) {
                    callback.d(it)
                }
            }
            2 -> {
                // The send failure travels as an extra on an otherwise empty intent, which is
                // handed back with number and 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException)
                (target as androidx.activity.l_2).a(number, 0, intent)
            }
            3 -> (target as F.r_2).run {
                c(number, payload as F.u_2)
            }
            4 -> (target as F.r_2).run {
                b(number, payload as F.v_2)
            }
            5 -> (target as M0_2).run {
                a(payload as androidx.concurrent.futures.h_2, number)
            }
            6 -> ((target as a0_2).c as androidx.profileinstaller.b_2).run {
                d(number, payload as Serializable)
            }
            7 -> MaxAdPlacer.b(target as MaxAdPlacer, number, payload as Collection<*>)
            8 -> (target as r.s_2).run {
                onGreatestScrollPercentageIncreased(number, payload as Bundle)
            }
            9 -> (target as CopyOnWriteArraySet<t1.h_2>).run {
                forEach {
                    // Elements whose d is set are skipped, and the set iterates over a snapshot,
                    // so elements added during the loop are not visited.
                    if (!it.d) {
                        // A number of -1 skips the call to b.i but still marks the element and
                        // invokes payload.
                        if (number != -1) {
                            it.b.i(number)
                        }
                        it.c = true
                        (payload as t1.f_2).invoke(it.a)
                    }
                }
            }
            // number is the sequence id passed to onCaptureSequenceAborted; in kind 11 it is the
            // error code given to onError.
            10 -> (target as androidx.camera.camera2.internal.l_2).run {
                (b as CameraCaptureSession.CaptureCallback).onCaptureSequenceAborted(payload as CameraCaptureSession, number)
            }
            11 -> (target as androidx.camera.camera2.internal.w_2).run {
                (b as CameraDevice.StateCallback).onError(payload as CameraDevice, number)
            }
            else -> (((target as io.ktor.client.engine.okhttp.b_2).b as T_2).i as y1.d_2).run {
                val pair = payload as Pair<*, *>
                z0(pair.first as Int, pair.second as G1.x_2, number)
            }
        }
    }
}
