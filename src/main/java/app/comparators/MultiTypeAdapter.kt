/*
 * Lets one object, held in target, serve many callback, factory and reader interfaces, with kind
 * choosing which role an instance plays. Each constructor fixes the kind and stores the matching
 * object: a ByteBuffer for byte reading (26), a ContentInfo builder (20), a view group's overlay
 * (28), or a default from initialTarget. Every override casts target to the type its role needs,
 * so calling a method meant for another kind fails at the cast. Nested work gets fresh instances:
 * subtraces become new adapters of kind 3, and this adapter is passed on to loaders and delegates.
 */
package app.comparators

import app.async.FutureChain
import app.async.FutureUtils
import app.async.ResultCallback
import app.bridge.TypedDelegate
import app.checks.AppContextHolder
import app.config.ConfigHolder
import app.config.ConfigSnapshot
import app.config.ConfigSource
import app.counters.CounterMetric
import app.defaults.InstanceFactory
import app.dispatch2.AdHelpers
import app.display.DisplaySource
import app.fbads.FacebookNativeAd
import app.fetchers.FallbackFetcher
import app.loaders.AssetFetcherFactory
import app.loaders.ContextLoader
import app.loaders.LoaderFactory
import app.loaders.LoaderRegistry
import app.loaders.ResourceFetcher
import app.loaders.SharedLoader
import app.loaders.UriFetcherFactory
import app.loaders.UriFetcherLoader
import app.loading.LoadController
import app.loading.LoadErrorAction
import app.loading.Loadable
import app.loading.LoaderCallback
import app.logging.Assertions
import app.metrics.TraceRecord
import app.pager.PagerHost
import app.pangleads.PangleNativeAd
import app.revenue.RevenueListener
import app.sessions.SessionInfo
import app.slots.AdSlot
import app.timesync.TimeSync
import app.views.ViewCommand
import com.android.haki.view.TaskContinuation
import com.example.dr1_draw_sketch.ActivityRetainedComponent
import com.example.dr1_draw_sketch.SingletonComponent
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.camera.video.internal.encoder.r_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.`DefaultImageHeaderParser$Reader$EndOfFileException`
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.firebase.crashlytics.internal.common.x_2
import com.google.firebase.perf.metrics.Trace
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

/**
 * target is mutable and visible to Java as a plain field, so it can be swapped after construction;
 * kind never changes, and only createLoader branches on it directly.
 */
class MultiTypeAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    LoaderFactory, AssetFetcherFactory, UriFetcherFactory, androidx.concurrent.futures.i, MediaViewListener,
    PAGNativeAdInteractionListener, ViewCommand, LoaderCallback, DisplaySource, ConfigHolder, ResultCallback,
    androidx.core.view.c_2, com.bumptech.glide.load.resource.bitmap.i {

    /**
     * The default comes from initialTarget: for example, kind 21 starts with an AtomicInteger at
     * 0, and any unlisted kind gets an empty ArrayDeque.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * The singleton component is accepted but not stored; only the retained component becomes
     * target, with kind 27.
     */
    constructor(component: ActivityRetainedComponent, singleton: SingletonComponent) : this(component, 27)

    constructor(buffer: ByteBuffer) : this(buffer, 26) {
        // Sets big-endian order on the caller's own buffer, so any multi-byte read on it elsewhere
        // sees the high byte first; o() builds its 16-bit value in the same order by hand.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Target becomes the builder made from the clip and source, which build, p, q and setExtras
     * later cast to ContentInfo.Builder.
     */
    constructor(clip: ClipData, source: Int) : this(AdHelpers.newBuilder(clip, source), 20)

    /**
     * Stores the group's overlay, not the group itself.
     */
    constructor(group: ViewGroup) : this(group.overlay, 28)

    companion object {
        // Default target for each kind; kind 14 has none
        private fun initialTarget(kind: Int): Any? = when (kind) {
            7 -> RevenueListener(5)
            25 -> HashMap<Any?, Any?>()
            24 -> LinkedHashSet<Any?>()
            22 -> LinkedHashMap<Any?, Any?>()
            21 -> AtomicInteger(0)
            16 -> InstanceFactory.create()
            // With a null target, any method that casts target fails until the field is assigned.
            14 -> null
            else -> ArrayDeque<Any?>()
        }

        @JvmStatic
        fun findNavHostFragment(activity: Activity): NavHostFragment? {
            // Activities that are not FragmentActivity give null, since only those have a support
            // fragment manager to search.
            if (activity !is FragmentActivity) return null
            val fragmentActivity: FragmentActivity = activity
            val fragments = fragmentActivity.supportFragmentManager.c.f()
            // Depth-first: each top-level fragment is checked, then its whole subtree, before the
            // next sibling, so the first match in that order wins.
            for (fragment in fragments) {
                if (fragment is NavHostFragment) return fragment
                val nested = findNestedNavHostFragment(fragment)
                if (nested != null) return nested
            }
            return null
        }

        @JvmStatic
        fun findNestedNavHostFragment(parent: Fragment): NavHostFragment? {
            val fragments = parent.childFragmentManager.c.f()
            for (fragment in fragments) {
                if (fragment is NavHostFragment) return fragment
                val nested = findNestedNavHostFragment(fragment)
                if (nested != null) return nested
            }
            return null
        }
    }

    /**
     * Builds a TraceRecord from the Trace in target, wrapping each subtrace in a new adapter of
     * kind 3 and recursing, so the record's nesting mirrors the trace tree.
     */
    fun toProto(): TraceRecord {
        val builder = TraceRecord.newBuilder()
        builder.setName((target as Trace).d)
        builder.setClientStartTime((target as Trace).k.a)
        val trace = target as Trace
        builder.setDuration(trace.k.b(trace.l))
        // Each counter's count is read once here, so increments made after this call are not in
        // the record.
        for (counter in (target as Trace).e.values as Collection<CounterMetric>) {
            builder.putCounter(counter.count.get(), counter.name)
        }
        val subtraces = (target as Trace).h
        if (subtraces.isNotEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(MultiTypeAdapter(subtrace, 3).toProto())
            }
        }
        val attributes = (target as Trace).attributes
        // ensureMutable is needed before each direct change to builder.instance, which is why it
        // is called again before the sessions are added.
        builder.ensureMutable()
        TraceRecord.mutableAttributes(builder.instance as TraceRecord).putAll(attributes)
        val sessionTrace = target as Trace
        // Copy the non-null sessions while holding the list's lock
        val sessions = synchronized(sessionTrace.g) {
            val nonNull = ArrayList<SessionInfo>()
            for (session in sessionTrace.g as List<SessionInfo?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        // When buildSessionArray returns null, the record gets no sessions at all.
        val sessionArray = SessionInfo.buildSessionArray(sessions)
        if (sessionArray != null) {
            val sessionList = Arrays.asList(*sessionArray)
            builder.ensureMutable()
            TraceRecord.addAllSessions(builder.instance as TraceRecord, sessionList)
        }
        return builder.buildRecord() as TraceRecord
    }

    /**
     * Reads TimeSync.initialized under TimeSync.LOCK. The adapter in target holds the
     * DashMediaSource: when the flag is false, the wrapped error is logged and the source is
     * updated; otherwise refreshLiveOffset copies the offset first.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val inner = target as MultiTypeAdapter
        val unresolved = synchronized(TimeSync.LOCK) { TimeSync.initialized }
        if (!unresolved) {
            val e1 = IOException(ConcurrentModificationException())
            val source = inner.target as DashMediaSource
            Assertions.logError("DashMediaSource", "Failed to resolve time offset.", e1)
            source.update(true)
        } else {
            inner.refreshLiveOffset()
        }
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
        // no-op
    }

    /**
     * The error is logged and the source is updated anyway. DONT_RETRY makes the first failure
     * final, and the attempt count is ignored.
     */
    override fun onLoadError(loadable: Loadable, error: IOException, attempt: Int): LoadErrorAction {
        val source = (target as MultiTypeAdapter).target as DashMediaSource
        Assertions.logError("DashMediaSource", "Failed to resolve time offset.", error)
        source.update(true)
        return LoadController.DONT_RETRY
    }

    fun refreshLiveOffset() {
        val source = target as DashMediaSource
        // When TimeSync is not initialized, the offset becomes -9223372036854775807, one above
        // Long.MIN_VALUE, so the source always gets a fresh value before update.
        source.timeOffsetMs = synchronized(TimeSync.LOCK) {
            if (TimeSync.initialized) TimeSync.offsetMs else -9223372036854775807L
        }
        source.update(true)
    }

    fun handleUncaughtException(
        settings: com.google.firebase.crashlytics.internal.settings.b_2,
        thread: Thread,
        error: Throwable,
    ) {
        val controller = target as com.google.firebase.crashlytics.internal.common.l_2
        // The controller's monitor is held for the whole call, including the wait on the task, so
        // concurrent uncaught exceptions are handled one at a time.
        synchronized(controller) {
            val msg = "Handling uncaught exception \"$error\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            val time = System.currentTimeMillis()
            val executor = controller.e.a
            val recordTask = com.google.firebase.crashlytics.internal.common.j(
                controller,
                time,
                error,
                thread,
                settings,
            )
            val group = executor.b
            // The record task is chained after the executor's previous task under the group lock,
            // so tasks run in submission order and c always names the newest link.
            val task = synchronized(group) {
                executor.c = executor.c.continueWithTask(executor.a, TaskContinuation(recordTask, 7))
                executor.c
            }
            // Both TimeoutException and any other Exception from waiting are only logged, so the
            // handler returns normally.
            try {
                x_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    // Stores the values, converting primitive arrays to boxed arrays; other types are rejected
    fun putBoxedValues(values: HashMap<String, Any?>) {
        for ((key, raw) in values) {
            // A null value is still stored, so its key is present in the map with value null.
            val value = if (raw == null) {
                null
            } else {
                // Matching is on the runtime class, so types not listed, such as Short, Char or
                // collections, reach the else branch and throw. Entries handled before that one
                // stay stored.
                when (val type = raw::class) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class,
                    String::class, Array<Boolean>::class, Array<Byte>::class, Array<Int>::class,
                    Array<Long>::class, Array<Float>::class, Array<Double>::class, Array<String>::class -> raw
                    // Primitive arrays are copied into boxed arrays element by element, so an
                    // IntArray of 1 and 2 is stored as an Array<Int> of 1 and 2, not as the
                    // original array.
                    BooleanArray::class -> (raw as BooleanArray).unboxed()
                    ByteArray::class -> (raw as ByteArray).unboxed()
                    IntArray::class -> (raw as IntArray).unboxed()
                    LongArray::class -> (raw as LongArray).unboxed()
                    FloatArray::class -> (raw as FloatArray).unboxed()
                    DoubleArray::class -> (raw as DoubleArray).unboxed()
                    else -> throw IllegalArgumentException("Key $key has invalid type $type")
                }
            }
            (target as LinkedHashMap<String, Any?>)[key] = value
        }
    }

    /**
     * Each conversion allocates a new array of the same size; an empty source gives an empty boxed
     * array.
     */
    private fun BooleanArray.unboxed(): Array<Boolean> = Array(size) { this[it] }
    private fun ByteArray.unboxed(): Array<Byte> = Array(size) { this[it] }
    private fun IntArray.unboxed(): Array<Int> = Array(size) { this[it] }
    private fun LongArray.unboxed(): Array<Long> = Array(size) { this[it] }
    private fun FloatArray.unboxed(): Array<Float> = Array(size) { this[it] }
    private fun DoubleArray.unboxed(): Array<Double> = Array(size) { this[it] }

    override fun register(slot: AdSlot) {
        // The window manager's current default display is passed to the slot once; no listener is
        // kept.
        val display = (target as WindowManager).defaultDisplay

        slot.onDisplayChanged(display)
    }

    /**
     * Builds the platform ContentInfo from the builder in target and wraps it twice, first in a
     * RevenueListener, then in f_2.
     */
    override fun build(): androidx.core.view.f_2 {
        val builder = target as ContentInfo.Builder
        val contentInfo = builder.build()
        return androidx.core.view.f_2(RevenueListener(contentInfo))
    }

    /**
     * Returns the ConfigSnapshot in target as it is; no copy is made here.
     */
    override fun getConfig(): ConfigSource = target as ConfigSnapshot

    // Skips up to the given number of bytes
    override fun i(count: Long): Long {
        // Clamps to the bytes left: with 10 remaining and count 25, the position moves by 10 and
        // 10 is returned.
        val size = minOf((target as ByteBuffer).remaining().toLong(), count).toInt()

        val byteBuffer = target as ByteBuffer

        byteBuffer.position(byteBuffer.position() + size)
        return size.toLong()
    }

    override fun perform(target: View): Boolean {
        // The parameter shadows the target property, so the next index comes from the view
        // argument, while this.target supplies the PagerHost whose pager is moved.
        val nextIndex: Int = (target as ViewPager2).currentItem + 1
        // Advance to the next item
        val viewPager: ViewPager2 = (this.target as PagerHost).viewPager as ViewPager2
        // The pager moves only when r is set; the method returns true either way.
        if (viewPager.r) {
            viewPager.c(nextIndex, true)
        }
        return true
    }

    override fun n(completer: androidx.concurrent.futures.h_2): Any? {
        val chain = target as FutureChain
        // A second completer is rejected, so n can succeed only once per FutureChain; the returned
        // string only labels the future.
        AppContextHolder.checkState("The result can only set once!", chain.completer == null)

        chain.completer = completer
        return "FutureChain[$chain]"
    }

    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun o(): Int {
        // Reads two bytes through s(), high byte first, so 0x12 then 0x34 gives 0x1234, which is
        // 4660. If only one byte remains, it is consumed before s() throws.
        val high = s().toInt()
        val low = s().toInt()

        return (high shl 8) or low
    }

    override fun onAdClicked() {
        // The callback may be null; clicks and, below, impressions are reported only when one is
        // set.
        val callback = (target as PangleNativeAd).adCallback
        callback?.reportAdClicked()
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
        val callback = (target as PangleNativeAd).adCallback
        callback?.reportAdImpression()
    }

    override fun onComplete(view: MediaView) {
        // The completion is forwarded only when a callback is set.
        val callback = (target as FacebookNativeAd).adCallback
        callback?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView?) {
    }

    override fun onExitFullscreen(view: MediaView?) {
    }

    override fun onFailure(throwable: Throwable?) {
        val encoder = target as androidx.camera.video.internal.encoder.z_2
        // Passes 0, a fixed message and the cause to the encoder's a method.
        encoder.a(0, "Unable to acquire InputBuffer.", throwable)
    }

    override fun onFullscreenBackground(view: MediaView?) {
    }

    override fun onFullscreenForeground(view: MediaView?) {
    }

    override fun onPause(view: MediaView?) {
    }

    override fun onPlay(view: MediaView?) {
    }

    override fun onSuccess(result: Any?) {
        val inputBuffer = result as r_2
        val encoder = target as androidx.camera.video.internal.encoder.z_2
        // The timestamp from encoder.r is adjusted by owner.n only when owner.c is false, and it
        // must be non-negative before it is stored in g.
        var timestampUs = encoder.r.P()
        val owner = inputBuffer.i
        if (!owner.c) {
            timestampUs = owner.n(timestampUs)
        }
        // f is checked before each change, so a buffer that is already submitted or canceled
        // throws instead of being altered.
        if (inputBuffer.f.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        AppContextHolder.checkArgument(timestampUs >= 0L)
        inputBuffer.g = timestampUs
        if (inputBuffer.f.get()) {
            throw IllegalStateException("The buffer is submitted or canceled.")
        }
        inputBuffer.h = true

        // Queue the buffer with the end-of-stream flag, once
        val bufferTracker = inputBuffer.e
        val byteBuffer = inputBuffer.c
        // getAndSet lets the buffer be queued at most once. Since h was set just above, the flags
        // argument on this path is 4.
        if (!inputBuffer.f.getAndSet(true)) {
            try {
                inputBuffer.a.queueInputBuffer(
                    inputBuffer.b,
                    byteBuffer.position(),
                    byteBuffer.limit(),
                    inputBuffer.g,
                    if (inputBuffer.h) 4 else 0,
                )
                // On success, tracker b gets null. An IllegalStateException from queueInputBuffer
                // goes to tracker d instead of propagating.
                bufferTracker.b(null)
            } catch (e: IllegalStateException) {
                bufferTracker.d(e)
            }
        }
        val future = inputBuffer.d
        // Whether queueing succeeded or not, a TypedDelegate of kind 18 wrapping this adapter is
        // attached to future d and runs on encoder.i.
        FutureUtils.addCallback(
            FutureUtils.toCompletableFuture(future),
            TypedDelegate(this, 18),
            encoder.i,
        )
    }

    override fun onVolumeChange(view: MediaView?, f: Float) {
    }

    override fun p(uri: Uri) {
        // p, q and setExtras all change the same builder that build reads, so they take effect
        // only if called before build.
        val builder = target as ContentInfo.Builder
        AdHelpers.setLinkUri(builder, uri)
    }

    override fun q(flags: Int) {
        val builder = target as ContentInfo.Builder
        AdHelpers.setFlags(builder, flags)
    }

    override fun buildUriFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
        val contentResolver = target as ContentResolver
        // A new fetcher is made on each call; all of them share the one stored ContentResolver.
        return com.bumptech.glide.load.data.a_2(contentResolver, uri, 1)
    }

    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun s(): Short {
        val buffer = target as ByteBuffer

        // Throws when no byte is left, so readers such as o() stop at the end of data instead of
        // reading garbage.
        if (buffer.remaining() < 1) {
            throw `DefaultImageHeaderParser$Reader$EndOfFileException`()
        }
        // Masking with 255 reads bytes as 0 to 255: the byte -1 becomes 255.
        return (buffer.get().toInt() and 255).toShort()
    }

    override fun setExtras(extras: Bundle?) {
        val builder = target as ContentInfo.Builder
        AdHelpers.setExtras(builder, extras)
    }

    override fun buildAssetFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2 {
        // Target is not used here; the AssetManager comes from the caller.
        return com.bumptech.glide.load.data.j(manager, path, 1)
    }

    override fun teardown() {
    }

    override fun v(count: Int, bytes: ByteArray): Int {
        val byteBuffer = target as ByteBuffer

        // Copies up to count bytes to the start of bytes and advances the buffer: with 3 remaining
        // and count 8, 3 bytes are copied and 3 is returned.
        val readCount: Int = minOf(count, byteBuffer.remaining())

        // -1 is returned whenever nothing is copied, which covers both an empty buffer and a count
        // of 0.
        if (readCount == 0) {
            return -1
        }

        byteBuffer[bytes, 0, readCount]

        return readCount
    }

    /**
     * The only method that branches on kind. Kinds 4 and 6 hand this adapter to the loader, and
     * kind 5 expects Resources in target. Every other kind expects a RevenueListener target, which
     * kind 7 gets by default.
     */
    override fun createLoader(registry: LoaderRegistry): ResourceFetcher = when (kind) {
        4 -> ContextLoader(0, target as AssetManager, this)
        5 -> ContextLoader(target as Resources, SharedLoader.INSTANCE)
        6 -> UriFetcherLoader(this)
        else -> FallbackFetcher(target as RevenueListener)
    }
}
