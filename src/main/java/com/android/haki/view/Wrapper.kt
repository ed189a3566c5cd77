/*
 * Holds one value, set by whichever constructor is used, and implements many callback interfaces
 * whose methods each cast that value to the single type they work with. An instance therefore
 * serves only the callbacks that match its constructor, and any other call fails with
 * ClassCastException. In the int constructor, kind 12 gives the Stack that balance fills, 14 the
 * map getCached reads, 4 the map resolve reads, and the default the buffer e writes. The
 * rows-and-columns constructor backs getEntry and setEntry, and the Json constructor backs
 * encodeToString.
 */
package com.android.haki.view

import android.graphics.Matrix
import android.os.Handler
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.engine.l_2
import com.bumptech.glide.load.engine.p_2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.common.collect.ImmutableMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.protobuf.w_2
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Arrays
import java.util.Objects
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

// Wraps a single object and implements several unrelated callbacks on top of it;
// each callback casts the wrapped object to the type it works with.
open class Wrapper : ViewCallback, T3.a_2, A3.f_2, OnApplyWindowInsetsListener, m.v_2,
    ActivityResultCallback<ActivityResult>, n.C0_2, n.W_2, s_2, m.i {

    @JvmField
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    constructor(json: Json) {
        this.value = json
    }

    /**
     * value starts as an empty AtomicReference, and provider.a gets a LambdaCallback built from
     * this wrapper and 12.
     */
    constructor(provider: T5.o_2) {
        this.value = AtomicReference<Any?>()
        provider.a(LambdaCallback(this, 12))
    }

    /**
     * Any kind not listed, such as 0, gets an 8-byte ByteBuffer, which is exactly the room e needs
     * for one long.
     */
    constructor(kind: Int) {
        this.value = when (kind) {
            4 -> ImmutableMap.l<Any, Any>()
            12 -> Stack<Any?>()
            14 -> ConcurrentHashMap<Any, Any>(16)
            22 -> w.a_2.a.b(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            24 -> HashSet<Any?>()
            else -> ByteBuffer.allocate(8)
        }
    }

    constructor(
        channel: kotlinx.coroutines.channels.h_2,
        register: (Any?, Any?, Any?) -> Any?,
        process: (Any?, Any?, Any?) -> Any?
    ) {
        // register becomes value and must be a FunctionReferenceImpl, or this cast throws.
        this.value = register as FunctionReferenceImpl
    }

    constructor(rows: Int, columns: Int) {
        // Builds one D1.x_2 per row from columns; getEntry and setEntry index the row first, then
        // its c array.
        this.value = Array(rows) { D1.x_2(columns) }
    }

    /**
     * This and every other override returning s_2 ignores its arguments and returns this wrapper,
     * so chained calls all act on one object.
     */
    override fun A(name: kotlin.reflect.jvm.internal.impl.name.g_2): s_2 = this

    /**
     * B, n, r and z are empty, so those notifications do nothing.
     */
    override fun B(index: Int, fraction: Float) {}

    override fun C(): s_2 = this

    // Pushes a piece onto the stack of rope parts, concatenating smaller neighbours so the rope stays balanced.
    @Suppress("UNCHECKED_CAST")
    fun balance(piece: kotlin.reflect.jvm.internal.impl.protobuf.d_2) {
        // A piece for which i() is true goes on the stack whole; any other piece must be a w_2 and
        // is split into c and then d, so the stack keeps its bytes in order.
        if (piece.i()) {
            val size = piece.size()
            val minLengths = w_2.h
            var depth = Arrays.binarySearch(minLengths, size)
            if (depth < 0) {
                // A missing size makes binarySearch return minus the insertion point minus one,
                // which this turns into the index just below: with entries 3 and 5 at indexes 3
                // and 4, size 4 gives -5 and then 3.
                depth = -(depth + 1) - 1
            }
            val maxLength = minLengths[depth + 1]
            val stack = value as Stack<kotlin.reflect.jvm.internal.impl.protobuf.d_2>
            // A top part shorter than the next table entry is merged with the piece; otherwise the
            // piece is pushed on its own.
            if (!stack.isEmpty() && stack.peek().size() < maxLength) {
                val minLength = minLengths[depth]
                var left: kotlin.reflect.jvm.internal.impl.protobuf.d_2 = stack.pop()
                // Every stacked part shorter than the entry at depth is folded into left, with
                // each popped part on the left so the order is kept.
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    left = w_2(stack.pop(), left)
                }
                var rope = w_2(left, piece)
                // The new rope keeps absorbing parts below it until one reaches the table entry
                // above the rope's own depth, which is found from rope.b.
                while (!stack.isEmpty()) {
                    var ropeDepth = Arrays.binarySearch(w_2.h, rope.b)
                    if (ropeDepth < 0) {
                        ropeDepth = -(ropeDepth + 1) - 1
                    }
                    val limit = w_2.h[ropeDepth + 1]
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    rope = w_2(stack.pop(), rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
        } else {
            if (piece !is w_2) {
                // A non-leaf piece that is not a w_2 cannot be split and is rejected.
                throw IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.javaClass)
            }
            balance(piece.c)
            balance(piece.d)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = value as AppBarLayout
        // Insets are kept only while the layout fits system windows; otherwise null is stored.
        val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
        // Layout is requested only when the stored insets change, and drawing is enabled only when
        // u is set and topInset is positive. The incoming insets are returned unchanged.
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * The serializer is looked up from the runtime KType on each call.
     */
    fun encodeToString(type: KType, obj: Any?): String =
        (value as Json).encodeToString(serializer(type), obj)

    /**
     * A row or column outside the sizes given to the matrix constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
    fun getEntry(row: Int, column: Int): Float =
        ((value as Array<D1.x_2>)[row].c as Array<Float>)[column]

    fun getCached(
        descriptor: kotlinx.serialization.descriptors.g_2,
        key: kotlinx.serialization.json.internal.q_2
    ): Any? {
        // The lookup runs descriptor first, then key; a descriptor with no map gives null.
        val map = (value as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>?
        return map?.get(key)
    }

    fun onAudioSinkError(error: Exception) {
        // The error is always logged, but it is dispatched only when the dispatcher has a Handler.
        t1.a_2.p("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (value as z1.w_2).F0
        val handler = eventDispatcher.b as Handler?
        if (handler != null) {
            handler.post(z1.g_2(eventDispatcher, error, 2))
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun resolve(variable: TypeVariable<*>, guard: com.google.common.reflect.f_2): Type {
        val key = com.google.common.reflect.g_2(variable)
        // A mapped variable is resolved through guard. An unmapped one is returned as it is when
        // it has no bounds, or when s_2.a is set and resolving changed none of its bounds;
        // otherwise it is rebuilt with the resolved bounds.
        val type = (value as ImmutableMap<Any, Type>)[key]
        if (type == null) {
            val bounds = variable.bounds
            if (bounds.isEmpty()) {
                return variable
            }
            val resolvedBounds = com.google.common.reflect.j(guard).c(bounds)
            if (com.google.common.reflect.s_2.a && Arrays.equals(bounds, resolvedBounds)) {
                return variable
            }
            return com.google.common.reflect.w_2.f(variable.genericDeclaration, variable.name, resolvedBounds)
        }
        return com.google.common.reflect.j(guard).b(type)
    }

    /**
     * Takes the value first and then the row and column, unlike getEntry.
     */
    @Suppress("UNCHECKED_CAST")
    fun setEntry(entry: Float, row: Int, column: Int) {
        ((value as Array<D1.x_2>)[row].c as Array<Float>)[column] = entry
    }

    override fun a(menu: m.k_2, allMenusAreClosing: Boolean) {
        (value as h.w_2).v(menu)
    }

    override fun b(list: List<*>): s_2 = this

    override fun build(): kotlin.reflect.jvm.internal.impl.descriptors.t_2 = value as r8.b_2

    override fun c(menu: m.k_2, item: m.m_2) {
        val popup = value as m.e_2
        // Every pending message on the popup's handler is dropped before the menu is looked up by
        // identity.
        popup.f.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        val size = showingMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as m.d_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as m.d_2 else null
        val runnable = androidx.core.view.c0_2(this, nextInfo, item, menu)
        // Open the sub menu after a short hover delay
        val uptime = SystemClock.uptimeMillis() + 200L
        // Posting with menu as the token lets s cancel exactly this pending open.
        popup.f.postAtTime(runnable, menu, uptime)
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = value as ProxyBillingActivityV2
        val data = result.data
        // The response code and extras reach the receiver if one is set, and the activity always
        // finishes; a result other than RESULT_OK (-1) or a nonzero response code is also logged.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").a
        val receiver = activity.c
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = result.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
            )
        }
        activity.finish()
    }

    override fun e(keyBytes: ByteArray, option: Any?, digest: MessageDigest) {
        val frameTime = option as Long
        digest.update(keyBytes)
        // The shared buffer is locked and rewound so that each putLong writes at offset 0; without
        // the rewind a second call would overflow it.
        synchronized(value as ByteBuffer) {
            (value as Buffer).position(0)
            digest.update(value.putLong(frameTime).array())
        }
    }

    override fun f(modality: Modality): s_2 = this

    override fun g(): Any? {
        val factory = value as c6.d_2
        // Builds p_2 from the factory's fields a through g, in that order.
        return p_2(
            factory.a as D3.e_2,
            factory.b as D3.e_2,
            factory.c as D3.e_2,
            factory.d as D3.e_2,
            factory.e as l_2,
            factory.f as l_2,
            factory.g as com.google.common.reflect.u_2
        )
    }

    override fun h(): s_2 = this

    override fun i(type: kotlin.reflect.jvm.internal.impl.types.v_2): s_2 = this

    override fun j(): s_2 = this

    override fun k(): s_2 = this

    override fun l(): s_2 = this

    override fun m(receiver: T7.y_2): s_2 = this

    override fun n(menu: m.k_2) {}

    override fun o(menu: m.k_2): Boolean {
        val callback = (value as h.w_2).l.callback
        // 108 is the support action bar window feature
        callback?.onMenuOpened(108, menu)
        // The menu reaches the window callback when one exists, and true is returned either way.
        return true
    }

    override fun p(menu: m.k_2, item: MenuItem): Boolean {
        val listener = (value as BottomNavigationView).e
        // True only when a listener is set and its a method returns false for the item.
        return listener != null && !listener.a(item)
    }

    override fun q(additionalAnnotations: R7.g_2): s_2 = this

    override fun r(index: Int) {}

    /**
     * Removes only the messages posted with this menu as the token, such as the delayed open
     * scheduled in c.
     */
    override fun s(menu: m.k_2, item: m.m_2) {
        (value as m.e_2).f.removeCallbacksAndMessages(menu)
    }

    override fun t(): s_2 = this

    override fun u(visibility: kotlin.reflect.jvm.internal.impl.descriptors.n_2): s_2 = this

    override fun v(): s_2 = this

    override fun w(kind: CallableMemberDescriptor.Kind): s_2 = this

    /**
     * value must be a function of the fraction, and its result is cast to a nullable Matrix.
     */
    @Suppress("UNCHECKED_CAST")
    override fun x(fraction: Float): Any? = (value as (Any?) -> Any?).invoke(fraction) as Matrix?

    override fun y(owner: kotlin.reflect.jvm.internal.impl.descriptors.e_2): s_2 = this

    override fun z(index: Int) {}
}
