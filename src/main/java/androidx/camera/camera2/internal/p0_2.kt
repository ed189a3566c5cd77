package androidx.camera.camera2.internal

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import android.util.Log
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.applovin.impl.l2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.tasks.TaskCompletionSource
import io.appmetrica.analytics.impl.Xb
import io.appmetrica.analytics.impl.io_2
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver

@Suppress("UNCHECKED_CAST")
class p0_2(
    @JvmField val first: Any?,
    @JvmField val flag: Boolean,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * This overload takes the flag first and reorders it into the primary constructor.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, flag, second, kind)

    /**
     * Always kind 5.
     */
    constructor(locationSource: Xb, locationControllerObserver: LocationControllerObserver, z: Boolean) : this(locationSource, z, locationControllerObserver, 5)

    /**
     * Always kind 1. The sharedElements argument is not stored.
     */
    constructor(
        inState: androidx.fragment.app.D0_2,
        outState: androidx.fragment.app.D0_2,
        z: Boolean,
        sharedElements: androidx.collection.f_2<*, *>
    ) : this(inState, z, outState, 1)

    override fun run() {
        when (kind) {
            0 -> {
                run {
                    val control = first as r0_2
                    val completer = second as CallbackToFutureAdapter.Completer<Any?>
                    (control.a.b.b as HashSet<Any?>).remove(control.i)
                    control.h = flag
                    if (!control.c) {
                        // When the camera is inactive, no listener is registered and the completer
                        // fails at once.
                        completer.setException(OperationCanceledException("Camera is not active."))
                    } else {
                        val updateId = control.a.x()
                        val listener = q0_2(control, updateId, completer)
                        // The listener is kept in i so that the next run can unregister it.
                        control.i = listener
                        control.a.m(listener)
                    }
                }
            }

            1 -> {
                run {
                    val inState = first as androidx.fragment.app.D0_2
                    val outState = second as androidx.fragment.app.D0_2
                    val inFragment: Fragment = inState.c
                    val outFragment: Fragment = outState.c
                    // The flag picks the outgoing fragment when true and the incoming one when
                    // false.
                    if (flag) {
                        outFragment.getEnterTransitionCallback()
                    } else {
                        inFragment.getEnterTransitionCallback()
                    }
                }
            }

            2 -> {
                run {
                    val task = second as Runnable
                    com.applovin.impl.d0_2.a(
                        first as com.applovin.impl.d0_2,
                        flag,
                        task
                    )
                }
            }

            3 -> {
                run {
                    l2_2.A(
                        flag,
                        first as MaxAdRevenueListener,
                        second as MaxAd
                    )
                }
            }

            4 -> {
                run {
                    l2_2.H(
                        flag,
                        first as MaxAdRequestListener,
                        second as String
                    )
                }
            }

            5 -> {
                run {
                    val observer = second as LocationControllerObserver
                    Xb.a(
                        first as Xb,
                        observer,
                        flag
                    )
                }
            }

            else -> {
                val context = first as Context
                val taskCompletionSource = second as TaskCompletionSource<Void>
                try {
                    // Only work running under the app's own uid touches the preferences and the
                    // notification delegate; other callers just log.
                    if (Binder.getCallingUid() == context.applicationInfo.uid) {
                        val edit: SharedPreferences.Editor = G5.b_2.q(context).edit()
                        edit.putBoolean("proxy_notification_initialized", true)
                        // apply() writes asynchronously, so the value may not be on disk when this
                        // returns.
                        edit.apply()
                        val systemService = context.getSystemService(NotificationManager::class.java)
                        if (flag) {
                            io_2.i(systemService)
                        } else if ("com.google.android.gms" == systemService.notificationDelegate) {
                            io_2.z(systemService)
                        }
                    } else {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                    }
                } finally {
                    // The task always completes, even after an exception or a uid mismatch.
                    // trySetResult does not throw if it has already completed.
                    taskCompletionSource.trySetResult(null)
                }
            }
        }
    }
}
