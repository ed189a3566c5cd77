/*
 * Carries three captured objects and a kind, and on run casts them to the types that kind expects
 * and makes one call, mostly to a static helper or to a method of the first object. Some branches
 * do more work inline: swapping an observer, choosing between two runnables by a flag, finishing a
 * work execution under a lock, querying work ids by name, and building a debug text overlay. No
 * argument is checked before it is cast, so the kind chosen at construction must match the objects
 * passed in.
 */
package app.dispatch2

import F.l0_2
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.CameraUnavailableException
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.work.impl.WorkDatabase
import com.android.haki.ads.base.VisibleAdView
import com.android.haki.ads.interceptor.CopyTextClickListener
import com.android.haki.ads.interceptor.DebugInterceptor
import com.applovin.impl.b1_2
import com.applovin.impl.b8_2
import com.applovin.impl.g5
import com.applovin.impl.j4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r0_2
import com.applovin.impl.t4_2
import com.applovin.impl.u4_2
import com.applovin.impl.v0_2
import com.applovin.impl.v3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/**
 * Runnable that performs one of several deferred calls, selected by [kind],
 * over three captured arguments.
 */
class ThreeArgRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as MainVM).run {
                (second as NativeAdLoadListener).w0(a, b, third as Exception)
            }
            // A non-null first argument is the failure and goes to onError; third is read, as the
            // list passed to b.a, only when first is null.
            1 -> (first as CameraUnavailableException?).run {
                if (this != null) (second as F.a_2).run {
                    b.onError(first as CameraUnavailableException)
                } else (second as F.a_2).run {
                    b.a(third as List<*>)
                }
            }
            2 -> (second as H_2).run {
                val name = third as String
                try {
                    // Only the first holder whose f() equals the name is handled, and the branch
                    // returns right after it; an IllegalArgumentException from the lookup or the
                    // removal is swallowed.
                    for (holder in first as ArrayList<F.D_2>) {
                        if (holder.f() == name) {
                            holder.b()?.removeObserver(this@run)
                            return
                        }
                    }
                } catch (e: IllegalArgumentException) {
                }
            }
            3 -> {
                val observable = (first as S2.c_2).b as G_2
                // The previous observer is detached before the new one is attached, so at most one
                // of the two stays registered, and null means there is nothing to detach.
                val previous = second as l0_2?
                if (previous != null) observable.removeObserver(previous)
                observable.observeForever(third as l0_2)
            }
            4 -> (first as G1.D_2).run {
                val index = b
                (second as G1.E_2).t0(index, c as G1.x_2, third as G1.t_2)
            }
            5 -> SessionManager.b(first as SessionManager, second as Context, third as G6.a_2)
            6 -> (first as I6.f_2).run {
                // Kinds 6 to 8 share one shape: a fresh builder, j() on it, one field set from
                // second through v, w or x, and then d with the process state.
                val builder = J6.s_2.A()
                builder.j()
                J6.s_2.v(builder.b as J6.s_2, second as J6.n_2)
                d(builder, third as ApplicationProcessState)
            }
            7 -> (first as I6.f_2).run {
                val builder = J6.s_2.A()
                builder.j()
                J6.s_2.w(builder.b as J6.s_2, second as J6.z_2)
                d(builder, third as ApplicationProcessState)
            }
            8 -> (first as I6.f_2).run {
                val builder = J6.s_2.A()
                builder.j()
                J6.s_2.x(builder.b as J6.s_2, second as J6.q_2)
                d(builder, third as ApplicationProcessState)
            }
            9 -> {
                (first as BiConsumer<String, L6.g_2>).accept(second as String, third as L6.g_2)
            }
            10 -> (first as N.g_2).run {
                // j picks which of the two runnables runs; kind 12 does the same with the f flag.
                if (j) (second as Runnable).run() else (third as Runnable).run()
            }
            11 -> (first as com.google.common.reflect.u_2).run {
                c(second as N.o_2, third as Map.Entry<*, *>)
            }
            12 -> (first as O.f_2).run {
                if (f) (second as Runnable).run() else (third as Runnable).run()
            }
            13 -> (first as androidx.camera.core.G_2).run {
                H(second as Executor, third as S2.e_2)
            }
            14 -> {
                val processor = first as androidx.work.impl.f_2
                val future = second as androidx.concurrent.futures.k_2
                val runner = third as androidx.work.impl.A_2
                // Rescheduling is assumed when the result cannot be read: an interrupted or failed
                // future leaves needsReschedule true, and the listeners are told to reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = future.b.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // Removal and notification happen together under processor.k, so they cannot
                // interleave with other code that holds that lock.
                synchronized(processor.k) {
                    val workGenerationalId = a.b_2.m(runner.a)
                    val workSpecId = workGenerationalId.a
                    // The entry is removed only while it is still this exact runner, compared by
                    // identity, so a different runner stored under the same id stays in place.
                    if (processor.c(workSpecId) === runner) {
                        processor.b(workSpecId)
                    }
                    androidx.work.s_2.e().a(
                        androidx.work.impl.f_2.l,
                        "${androidx.work.impl.f_2::class.java.simpleName} ${workSpecId} executed; reschedule = ${needsReschedule}"
                    )
                    // Every listener is called with the id and the flag, even when the entry was
                    // not removed.
                    for (listener in processor.j as ArrayList<androidx.work.impl.c_2>) {
                        listener.a(workGenerationalId, needsReschedule)
                    }
                }
            }
            15 -> ((first as S2.c_2).b as androidx.work.impl.f_2).run {
                h(second as androidx.work.impl.k_2, third as S2.w_2)
            }
            16 -> (first as WorkDatabase).run {
                val workSpecDao: S2.u_2 = i()
                // The query has one bound parameter, the name at index 1, which is set from second
                // below.
                val acquire = androidx.room.v_2.b(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN " + "(SELECT work_spec_id FROM workname WHERE name=?)")
                acquire.m(1, second as String)
                workSpecDao.a.assertNotSuspendingTransaction()
                val query = kotlin.collections.E_2.W(workSpecDao.a, acquire, false)
                val result: ArrayList<String>
                // Every id is copied out before the finally block closes the cursor and releases
                // the statement, so the loop below runs with no cursor open.
                try {
                    result = ArrayList<String>(query.count)
                    while (query.moveToNext()) {
                        result.add(query.getString(0))
                    }
                } finally {
                    query.close()
                    acquire.release()
                }
                // Each matching id goes to b_2.a together with third, in query order, and no match
                // means no calls.
                for (id in result) {
                    androidx.work.impl.utils.b_2.a(third as androidx.work.impl.s_2, id)
                }
            }
            17 -> (first as VisibleAdView).run {
                // The overlay fills its parent and shows second as text. On a click it hands
                // itself and the interceptor to CopyTextClickListener, and a(textView) attaches
                // it.
                val textView = TextView(this@run.context)
                textView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                textView.setPadding(8, 8, 8, 8)
                textView.setBackgroundColor(Color.parseColor("#AAAAAA"))
                textView.setTextColor(Color.BLACK)
                textView.text = second as String
                textView.setOnClickListener(CopyTextClickListener(textView, third as DebugInterceptor))
                a(textView)
            }
            // The remaining kinds only forward the three cast arguments to a static helper of the
            // first argument's class, or of l2_2 in kind 24.
            18 -> com.applovin.impl.adview.a_2.m(
                first as com.applovin.impl.adview.a_2, second as String, third as String)
            19 -> b1_2.a(first as b1_2, second as com.applovin.impl.sdk.ad.b_2, third as r.r_2)
            20 -> b1_2.b(first as b1_2, second as List<*>, third as r.r_2)
            21 -> b8_2.e(first as b8_2, second as com.applovin.impl.sdk.network.e_2, third as AppLovinPostbackListener)
            22 -> g5.e(first as g5, second as u4_2, third as t4_2.a_2)
            23 -> j4_2.d(first as j4_2, second as Executor, third as j4_2.b_2)
            24 -> (first as MaxAdReviewListener).run {
                l2_2.B(this@run, second as String, third as MaxAd)
            }
            25 -> MaxAdViewImpl.b(
                first as MaxAdViewImpl,
                second as com.applovin.impl.mediation.ads.a_2.a_3,
                third as com.applovin.impl.mediation.d_2.b_2
            )
            26 -> MaxFullscreenAdImpl.b_2.a(first as MaxFullscreenAdImpl.b_2, second as String, third as MaxError)
            27 -> com.applovin.impl.sdk.network.b_2.e(
                first as com.applovin.impl.sdk.network.b_2,
                second as com.applovin.impl.sdk.network.d_2,
                third as AppLovinPostbackListener
            )
            28 -> v0_2.b(first as v0_2, second as r0_2, third as Activity)
            else -> v3_2.b(first as v3_2, second as View, third as List<*>)
        }
    }
}
