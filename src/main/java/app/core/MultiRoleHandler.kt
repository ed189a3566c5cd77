/*
 * Implements many unrelated callback, factory and reader interfaces in one class. The integer type
 * chosen at construction decides which object payload holds, and so which methods can be called.
 * Most methods cast payload to the class they expect, so calling a method meant for another role
 * fails with a ClassCastException. The roles include DASH manifest load callbacks that update a
 * DashMediaSource and choose retry delays, camera packets turned into JPEG results, nodes kept in
 * an ObjectList, byte reads from an InputStream, Pangle rewarded-ad and bidding callbacks, billing
 * product mapping that resumes a coroutine, and WebView provider forwarding. The companion object
 * holds process-wide SDK state that initialize and startSdk set up and shutdown clears.
 */
package app.core

import adapters.MultiAdapter
import android.app.ActivityManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.h_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil
import androidx.camera.core.t_2
import androidx.compose.animation.core.k_2
import androidx.compose.animation.core.u_2
import androidx.compose.animation.core.w_2
import androidx.compose.ui.input.pointer.f_2
import androidx.compose.ui.node.Q_2
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
import androidx.media3.exoplayer.dash.DashManifestStaleException
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
import app.animation.repeat.AdOwner
import app.animation.repeat.LoadEventInfo
import app.util.AppUtils
import app.util2.ObjectList
import billing.BillingResult
import billing.PricingPhase
import billing.ProductDetails
import billing.ProductDetailsResponseListener
import callbacks.MainHandlerCallback
import cameraconfig.MutableOptionsBundle
import cameraconfig.OptionsBundle
import cameraconfig.Quirks
import cameraoptions.TargetOptions
import com.android.haki.iap.InAppProduct
import com.android.haki.iap.Price
import com.android.haki.iap.SubscriptionOffer
import com.android.haki.iap.SubscriptionProduct
import com.android.haki.view.ViewHandler
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.bumptech.glide.load.resource.bitmap.i
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import comparators.IndexedComparator
import dash.DashMediaSource
import dash.Iso8601Parser
import dash.SharedState
import exifsupport.ExifInterface
import futures.FutureCallback
import glidesupport.PoolFactory
import helpers.IndexedHandler
import holders.ValueHolder
import imagecapture.CaptureTask
import imagecapture.Packet
import input.PointerEventState
import jpeg.JpegInput
import loading.LoadErrorAction
import loading.Loadable
import loading.Loader
import loading.LoaderCallback
import loading.ParsingLoadable
import manifest.DashManifest
import mediautil.MediaLog
import mediautil.MediaUtil
import pangle.PangleRewardedAd
import pooling.PooledItem
import pools.ObjectFactory
import reporting.ReportOptions
import rewards.FloatConverter
import rewards.RewardAdapter
import setup.SdkConfig
import storage.EventStore
import supply.ValueSupplier
import support.LegacyCache
import support.ServiceMonitor
import support.StartCallback
import transition.DefaultTransition
import transition.NoTransition
import transition.Transition
import transition.TransitionFactory
import webkit.BoundaryUtil
import webkitcompat.ProviderFactory

import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/**
 * Handler whose role is selected by [type]; [payload] holds the object that role works on.
 */
open class MultiRoleHandler private constructor(
    @JvmField val type: Int,
    @JvmField var payload: Any?
) : LoaderCallback, ProviderFactory, FutureCallback, BiddingTokenCallback, PAGRewardedAdInteractionListener,
    FloatConverter, TransitionFactory, k_2, ValueSupplier, ProductDetailsResponseListener, ViewHandler,
    ObjectFactory, i {
    /**
     * Takes the payload first and the type second, and keeps the payload as given, so the
     * type-based setup in the single-argument constructor does not run for instances built this
     * way.
     */
    constructor(payload: Any, type: Int) : this(type, payload)

    /**
     * Builds the default payload for a role from its type alone. The methods that later cast
     * payload expect it: type 10 feeds recycleSync, 19 feeds create and 20 feeds the node-list
     * methods.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            4 -> payload = HashMap<Any?, Any?>()
            10 -> payload = ArrayDeque<Any?>(0)
            16 -> {
                // A freshly created bundle is stored as payload before validation, so the option
                // checks below read and write that same bundle.
                val options: OptionsBundle = MutableOptionsBundle.create()
                payload = options
                var targetName: Any? = null
                var targetClass: Any? = null
                try {
                    targetClass = options.retrieveOption(TargetOptions.OPTION_TARGET_CLASS)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                // A missing option shows up as IllegalArgumentException and is caught, leaving
                // null here, so only a class that was explicitly set to something other than t_2
                // is rejected.
                val configuredClass = targetClass as Class<*>?
                if (configuredClass != null && configuredClass != t_2::class.java) {
                    val message = "Invalid target class configuration for $this: $configuredClass"
                    throw IllegalArgumentException(message)
                }
                val bundle = payload as MutableOptionsBundle
                // The target class is always written, even when it was already t_2, so the bundle
                // leaves this block with the option set.
                bundle.insertOption(TargetOptions.OPTION_TARGET_CLASS, t_2::class.java)
                try {
                    targetName = bundle.retrieveOption(TargetOptions.OPTION_TARGET_NAME)
                } catch (e: IllegalArgumentException) {
                    // option not set
                }
                // A target name is generated only when none exists, for example the canonical
                // class name of t_2 followed by a dash and a random UUID, so separate instances
                // get distinct names.
                if (targetName == null) {
                    val name = t_2::class.java.canonicalName + "-" + UUID.randomUUID()
                    bundle.insertOption(TargetOptions.OPTION_TARGET_NAME, name)
                }
            }

            // Supplies the owner whose factory and pool create() reads.
            19 -> payload = AdOwner(4)
            20 -> {
                val nodes = ObjectList()
                // The list starts with 16 empty slots and a size of 0, so dispatchMainEventPass
                // and the pruning methods see no nodes until some are added.
                nodes.mData = arrayOfNulls<f_2>(16)
                nodes.mSize = 0
                payload = nodes
            }

            // Devices on API level 28 or higher get an IndexedHandler and older ones get a
            // LegacyCache, both built with the argument 20.
            21 -> payload = if (Build.VERSION.SDK_INT >= 28) IndexedHandler(20) else LegacyCache(20)
            23 -> payload = AtomicBoolean(false)
            else -> {
                payload = Any()
                Handler(Looper.getMainLooper(), MainHandlerCallback(this, 0))
            }
        }
    }

    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Wraps the camera quirks in a MultiAdapter; buildImageResult reads that adapter's value as
     * the JPEG-metadata quirk.
     */
    constructor(quirks: Quirks) : this(3, MultiAdapter(quirks))

    /**
     * Stores the damping ratio and stiffness, together with the constant 0.01, in a w_2 that get()
     * returns for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(18, w_2(dampingRatio, stiffness, 0.01f))

    private fun ignoreFailure(error: Throwable) {}

    /**
     * Takes a finished manifest load, drops expired leading periods, rejects out-of-sync or stale
     * dynamic manifests with bounded retries, then stores the manifest and, on the first load
     * only, resolves the clock offset before processing.
     */
    override fun onLoadCompleted(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val parsingLoadable = loadable as ParsingLoadable
        val dashSource = payload as DashMediaSource
        val loadEventInfo = LoadEventInfo()
        // The event is reported before any validity checks, so listeners hear of the completed
        // load even when the manifest is then rejected as out of sync or stale.
        dashSource.manifestEventDispatcher.loadCompleted(
            loadEventInfo, parsingLoadable.type, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L
        )
        val newManifest = parsingLoadable.result as DashManifest
        val oldManifest = dashSource.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstPeriodStartTimeMs = newManifest.getPeriod(0).startMs
        // Counts old periods that start before the new first period. For example, old starts of 0,
        // 10000 and 20000 ms against a new first start of 10000 ms give 1 removed period.
        var removedPeriodCount = 0
        while (removedPeriodCount < oldPeriodCount &&
            dashSource.manifest.getPeriod(removedPeriodCount).startMs < newFirstPeriodStartTimeMs
        ) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var isUpToDate = false
            // If the old periods that remain outnumber the new ones, the new manifest is older
            // than the current one. It is logged and treated as not up to date.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                MediaLog.w("DashMediaSource", "Loaded out of sync manifest")
            } else {
                // A publish time is accepted when no expiry time is recorded or when the new
                // publish time, converted from milliseconds to microseconds, is later than that
                // expiry. Acceptance also resets the stale counter.
                val expiredPublishTimeUs = dashSource.expiredManifestPublishTimeUs
                if (expiredPublishTimeUs == -9223372036854775807L ||
                    newManifest.publishTimeMs * 1000L > expiredPublishTimeUs
                ) {
                    dashSource.staleManifestReloadAttempt = 0
                    isUpToDate = true
                } else {
                    MediaLog.w(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: " + newManifest.publishTimeMs + ", " +
                            dashSource.expiredManifestPublishTimeUs
                    )
                }
            }
            if (!isUpToDate) {
                // The counter is compared before it is incremented, so retries continue while
                // earlier attempts are below the policy's minimum retry count for this loadable
                // type.
                if (dashSource.staleManifestReloadAttempt++ <
                    dashSource.loadErrorHandlingPolicy.getMinimumLoadableRetryCount(parsingLoadable.type)
                ) {
                    // The delay grows by one second for each attempt and is capped at five
                    // seconds: the first attempt waits 0 ms, the third 2000 ms, and the seventh or
                    // later 5000 ms.
                    val delayMs = Math.min((dashSource.staleManifestReloadAttempt - 1) * 1000, 5000).toLong()
                    dashSource.handler.postDelayed(dashSource.refreshManifestRunnable, delayMs)
                    return
                }
                // After the retries run out, the source records a stale-manifest error instead of
                // retrying, and the rejected manifest is never stored.
                dashSource.manifestFatalError = DashManifestStaleException()
                return
            }
        }
        dashSource.manifest = newManifest
        val loadPending = dashSource.manifestLoadPending
        // A pending load stays pending only for dynamic manifests; a static manifest clears it.
        dashSource.manifestLoadPending = newManifest.dynamic and loadPending
        dashSource.manifestLoadStartTimestampMs = elapsedRealtimeMs - loadDurationMs
        dashSource.manifestLoadEndTimestampMs = elapsedRealtimeMs
        // The manifest URI is replaced only when this load was for the current URI object,
        // compared by identity under the lock. It is replaced by the manifest's own location, or
        // else by the last opened URI, which reflects any redirect.
        synchronized(dashSource.manifestUriLock) {
            if (parsingLoadable.dataSpec.uri === dashSource.manifestUri) {
                val location: Uri? = dashSource.manifest.location
                dashSource.manifestUri = location ?: parsingLoadable.statsDataSource.lastOpenedUri
            }
        }
        // Only the first manifest, when no old periods existed, triggers clock-offset resolution;
        // later manifests go straight to processing.
        if (oldPeriodCount == 0) {
            val currentManifest = dashSource.manifest
            if (currentManifest.dynamic) {
                val utcTiming = currentManifest.utcTiming
                if (utcTiming != null) {
                    val scheme = utcTiming.schemeIdUri
                    // Each timing scheme is accepted in both its 2014 and 2012 form. A scheme that
                    // is neither direct, http-iso, http-xsdate nor ntp is logged and the manifest
                    // is processed without a resolved offset.
                    if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") &&
                        !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")
                    ) {
                        if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014") &&
                            !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                        ) {
                            if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") &&
                                !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                            ) {
                                if (!MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") &&
                                    !MediaUtil.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")
                                ) {
                                    MediaLog.e(
                                        "DashMediaSource", "Failed to resolve time offset.",
                                        IOException("Unsupported UTC timing scheme")
                                    )
                                    dashSource.processManifest(true)
                                } else {
                                    dashSource.loadNtpTimeOffset()
                                }
                            } else {
                                // Loads the time from the URI in the timing value through a
                                // separate ParsingLoadable and parser, and hands the result back
                                // through a MultiAdapter that wraps the source.
                                val parser = IndexedHandler(1)
                                val dataSource = dashSource.dataSource
                                val uri = Uri.parse(utcTiming.value)
                                dashSource.startLoading(
                                    ParsingLoadable(dataSource, uri, 5, parser),
                                    MultiAdapter(dashSource, 1),
                                    1
                                )
                            }
                        } else {
                            // Uses an ISO 8601 parser for the time fetched from the URI in the
                            // timing value; otherwise this follows the same load path as the
                            // branch above.
                            val parser = Iso8601Parser()
                            val dataSource = dashSource.dataSource
                            val uri = Uri.parse(utcTiming.value)
                            dashSource.startLoading(
                                ParsingLoadable(dataSource, uri, 5, parser),
                                MultiAdapter(dashSource, 1),
                                1
                            )
                        }
                    } else {
                        // A direct timing value holds the time itself. The offset is that parsed
                        // time minus the moment this manifest finished loading, and a parse
                        // failure is logged while the manifest is processed anyway.
                        try {
                            dashSource.elapsedRealtimeOffsetMs =
                                MediaUtil.parseXsDateTime(utcTiming.value) - dashSource.manifestLoadEndTimestampMs
                            dashSource.processManifest(true)
                        } catch (e: ParserException) {
                            MediaLog.e("DashMediaSource", "Failed to resolve time offset.", e)
                            dashSource.processManifest(true)
                        }
                    }
                } else {
                    // A dynamic manifest with no timing element falls back to the NTP offset load.
                    dashSource.loadNtpTimeOffset()
                }
            } else {
                dashSource.processManifest(true)
            }
        } else {
            // Shifting the first period id by the number of removed periods keeps the ids of the
            // periods that remain unchanged.
            dashSource.firstPeriodId += removedPeriodCount
            dashSource.processManifest(true)
        }
    }

    override fun onLoadCanceled(loadable: Loadable, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
        val parsingLoadable = loadable as ParsingLoadable
        (payload as DashMediaSource).onLoadCanceled(parsingLoadable)
    }

    /**
     * Decides whether a failed manifest load is retried. Parser errors, missing files, blocked
     * cleartext traffic, unexpected loader errors and any cause chain that holds the listed
     * data-source reason are fatal; every other error is retried after a growing delay.
     */
    override fun onLoadError(loadable: Loadable, error: IOException, errorCount: Int): LoadErrorAction {
        val parsingLoadable = loadable as ParsingLoadable
        val dashSource = payload as DashMediaSource
        val loadEventInfo = LoadEventInfo()
        var retryDelayMs = -9223372036854775807L
        if (error !is ParserException && error !is FileNotFoundException &&
            error !is CleartextNotPermittedException && error !is UnexpectedLoaderException
        ) {
            // 2008: position out of range, which is not retried
            var cause: Throwable? = error
            while (cause != null && !(cause is DataSourceException && cause.reason == 2008)) {
                cause = cause.cause
            }
            if (cause == null) {
                // Retry delays match the stale-manifest delays: error count 1 waits 0 ms, count 3
                // waits 2000 ms, and count 6 or more waits 5000 ms.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        // The unset sentinel left in retryDelayMs means no delay was chosen, so the load is not
        // retried.
        val action = if (retryDelayMs == -9223372036854775807L) {
            Loader.DONT_RETRY_FATAL
        } else {
            LoadErrorAction(retryDelayMs, 0, false)
        }
        val actionType = action.type
        // This flag is true for any action type other than 0 or 1 and is passed as the last
        // argument of the error event.
        val wasCanceled = !(actionType == 0 || actionType == 1)
        dashSource.manifestEventDispatcher.loadError(
            loadEventInfo, parsingLoadable.type, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L, error, wasCanceled
        )
        return action
    }

    /**
     * Loads served from the memory cache get no transition. All other sources share one
     * DefaultTransition, created on first use and kept in payload, so payload must be null or a
     * DefaultTransition for this role.
     */
    override fun build(source: DataSource): Transition {
        val transition: Transition
        if (source == DataSource.MEMORY_CACHE) {
            transition = NoTransition.instance
        } else {
            if (payload as DefaultTransition? == null) {
                payload = DefaultTransition()
            }
            transition = payload as DefaultTransition
        }
        return transition
    }

    override fun supportedFeatures(): Array<String> {
        return (payload as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * Turns a captured image packet into a JPEG packet and closes the image on every path: when
     * reading the format fails, when building the result fails, and after success.
     */
    @Throws(Exception::class)
    fun processImage(input: Any): Any {
        val jpegInput = input as JpegInput
        val packet = jpegInput.packet
        val format: Int = try {
            packet.format
        } catch (t: Throwable) {
            (packet.data as ImageProxy).close()
            throw t
        }
        val image = packet.data
        val result: Packet = try {
            // Format 35 is re-encoded through createJpegImage. Formats 256 and 4101 keep their
            // bytes through buildImageResult with the same format, and any other format throws.
            if (format != 35) {
                if (format != 256 && format != 4101) {
                    throw IllegalArgumentException("Unexpected format: $format")
                }
                buildImageResult(jpegInput, format)
            } else {
                createJpegImage(jpegInput)
            }
        } catch (t: Throwable) {
            (packet.data as ImageProxy).close()
            throw t
        }
        (image as ImageProxy).close()
        return result
    }

    /**
     * Forwards to the wrapped provider factory and converts the returned object to the boundary
     * interface.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return BoundaryUtil.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (payload as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * Offers the event to every node in list order and reports whether any of them returned true.
     * It returns false when the list is empty.
     */
    fun dispatchMainEventPass(
        changes: LinkedHashMap<*, *>,
        parentCoordinates: androidx.compose.ui.node.q_2,
        event: PointerEventState,
        isInBounds: Boolean
    ): Boolean {
        val nodes = payload as ObjectList
        val count = nodes.mSize
        var dispatched = false
        if (count > 0) {
            val content = nodes.mData
            var index = 0
            dispatched = false
            do {
                // The node's call sits on the left of the OR, so every node is still called after
                // an earlier one has returned true.
                dispatched = (content[index] as f_2).d(changes, parentCoordinates, event, isInBounds) || dispatched
            } while (++index < count)
        }
        return dispatched
    }

    /**
     * Removes every node whose check reports true. The event argument is not read.
     */
    fun removeInvalidModifiers(event: PointerEventState) {
        val nodes = payload as ObjectList
        // The walk runs from the end so that removing an entry does not shift the indices still to
        // be visited.
        for (index in nodes.mSize - 1 downTo 0) {
            if ((nodes.mData[index] as f_2).i.j()) {
                nodes.removeAt(index)
            }
        }
    }

    /**
     * Does nothing when no view is held; otherwise it hides the soft keyboard attached to the
     * view's window.
     */
    fun hideKeyboard() {
        val view = payload as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Builds a new object from the AdOwner's factory and pool, which is why this role's payload is
     * created as AdOwner(4).
     */
    override fun create(): Any {
        val owner = payload as AdOwner
        return com.bumptech.glide.load.engine.i(
            owner.factory as PoolFactory,
            owner.pool as com.google.common.reflect.u_2
        )
    }

    /**
     * Ignores the index and always returns the same stored object.
     */
    override fun get(index: Int): u_2 {
        return payload as w_2
    }

    /**
     * Like createWebView, this forwards to the provider factory and converts the result to the
     * boundary interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryUtil.castTo(
            StaticsBoundaryInterface::class.java,
            (payload as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    /**
     * Skips up to byteCount bytes and returns how many were actually skipped; a negative request
     * returns 0 without touching the stream.
     */
    @Throws(IOException::class)
    override fun i(byteCount: Long): Long {
        if (byteCount < 0L) {
            return 0L
        }
        var remaining = byteCount
        // When skip makes no progress, one byte is read to tell a stalled stream from its end. For
        // example, asking for 10 bytes from a stream holding 4 returns 4.
        while (remaining > 0L) {
            val stream = payload as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        return byteCount - remaining
    }

    /**
     * Copies the image's first plane into a byte array and wraps it in a new packet with the given
     * format and the source packet's Exif, size, crop, rotation, transform and capture result.
     */
    fun buildImageResult(input: JpegInput, outputFormat: Int): Packet {
        val packet = input.packet
        val image = packet.data as ImageProxy
        // When the quirk is present the bytes are scanned and trimmed; otherwise the whole buffer
        // is copied unchanged.
        val quirk = (payload as MultiAdapter).value as IncorrectJpegMetadataQuirk?
        var startIndex = 0
        var bytes: ByteArray
        if (quirk != null) {
            val buffer: ByteBuffer = image.planes[0].buffer
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            (buffer as Buffer).rewind()
            buffer.get(bytes)
            // Both indexes start at 2, just past the first two bytes of the buffer.
            var searchIndex = 2
            var markerIndex = 2
            // Walk the JPEG segments; without a readable SOS marker, start at the next SOI marker instead.
            while (true) {
                if (markerIndex + 4 <= capacity && bytes[markerIndex] == (-1).toByte()) {
                    val marker = bytes[markerIndex]
                    if (marker != (-1).toByte() || bytes[markerIndex + 1] != (-38).toByte()) {
                        // A segment's length is the big-endian value in the two bytes after the
                        // marker, plus 2 for the marker itself. For example, length bytes 0x00 and
                        // 0x10 at index 2 move the index to 2 + 16 + 2 = 20.
                        markerIndex += ((bytes[markerIndex + 2].toInt() and 0xff) shl 8 or
                            (bytes[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Scans forward byte by byte for the start pair. If none is found, startIndex
                    // becomes -1 and the full copy is kept untrimmed.
                    while (true) {
                        val next = searchIndex + 1
                        if (next > capacity) {
                            startIndex = -1
                            break
                        }
                        if (bytes[searchIndex] == (-1).toByte() && bytes[next] == (-40).toByte()) {
                            startIndex = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    if (startIndex == -1) {
                        break
                    }
                }
                // After a readable segment walk startIndex is still 0, so this only trims the copy
                // to the buffer's limit; after a fallback match the copy begins at the match.
                bytes = Arrays.copyOfRange(bytes, startIndex, buffer.limit())
                break
            }
        } else {
            // Rewinding first makes get copy from position 0 whatever position the buffer was left
            // at.
            val buffer: ByteBuffer = image.planes[0].buffer
            bytes = ByteArray(buffer.capacity())
            (buffer as Buffer).rewind()
            buffer.get(bytes)
        }
        // A missing Exif makes requireNonNull throw, so no packet is built without one.
        val exif = packet.exif
        Objects.requireNonNull(exif)
        val size = packet.size
        val transform = packet.sensorToBufferTransform
        val captureResult = packet.cameraCaptureResult
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        return Packet(bytes, exif, outputFormat, size, cropRect, rotationDegrees, transform, captureResult)
    }

    /**
     * Reads two bytes big-endian, high byte first: bytes 0x12 and 0x34 give 0x1234.
     */
    @Throws(IOException::class)
    override fun o(): Int {
        return s().toInt() shl 8 or s().toInt()
    }

    /**
     * Each ad callback here does nothing when the rewarded ad has no mediation callback attached.
     */
    override fun onAdClicked() {
        val callback: MediationAdCallback? = (payload as PangleRewardedAd).rewardedAdCallback
        if (callback != null) {
            callback.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val callback: MediationAdCallback? = (payload as PangleRewardedAd).rewardedAdCallback
        if (callback != null) {
            callback.onAdClosed()
        }
    }

    /**
     * Reports the ad as opened and then records an impression, in that order, on the same
     * callback.
     */
    override fun onAdShowed() {
        val rewardedAd = payload as PangleRewardedAd
        val callback: MediationAdCallback? = rewardedAd.rewardedAdCallback
        if (callback != null) {
            callback.onAdOpened()
            rewardedAd.rewardedAdCallback.reportAdImpression()
        }
    }

    /**
     * Passes the collected token straight to the signal callbacks as a success.
     */
    override fun onBiddingTokenCollected(token: String) {
        (payload as SignalCallbacks).onSuccess(token)
    }

    /**
     * Only type 7 handles failures, by passing the error to the completer; for any other type
     * failures are ignored.
     */
    override fun onFailure(error: Throwable) {
        when (type) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (payload as androidx.concurrent.futures.h_2<Any?>).d(error)
            }

            else -> {}
        }
    }

    /**
     * Maps billing product details into in-app and subscription products and resumes the waiting
     * coroutine once per call, with those products on response code 0 and with an empty list
     * otherwise.
     */
    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) {
        val responseCode = result.responseCode
        @Suppress("UNCHECKED_CAST")
        val continuation = payload as Continuation<Any>
        if (responseCode == 0) {
            val products = ArrayList<Any>()
            for (details in list) {
                // In-app products missing one-time offer details get a price of 0 in USD with an
                // empty formatted price.
                val isInApp = details.productType == "inapp"
                val title = details.title
                val productId = details.productId
                if (isInApp) {
                    val offerForMicros = details.oneTimeOfferDetails()
                    val priceMicros = if (offerForMicros != null) offerForMicros.priceAmountMicros else 0L
                    val currency = details.oneTimeOfferDetails()?.priceCurrencyCode ?: "USD"
                    val formattedPrice = details.oneTimeOfferDetails()?.formattedPrice ?: ""
                    val price = Price(priceMicros, currency, formattedPrice, "")
                    products.add(InAppProduct(productId, price, title, details))
                } else {
                    val offers = details.subscriptionOfferDetails
                    if (offers != null) {
                        // Sorting only when there are two or more offers fixes their order before
                        // base plans are matched with their offers.
                        if (offers.size > 1) {
                            offers.sortWith(IndexedComparator(8))
                        }
                        for (offer in offers) {
                            // Offers without an offer id are base plans.
                            if (offer.offerId == null) {
                                // Each base plan becomes its own product, so a product with two
                                // base plans adds two entries. The base price comes from the first
                                // pricing phase, with 0 in USD and empty text when that phase is
                                // null.
                                val basePlanId = offer.basePlanId
                                val phases = offer.pricingPhases
                                val firstPhase = phases.pricingPhaseList[0] as PricingPhase?
                                val priceMicros = if (firstPhase != null) firstPhase.priceAmountMicros else 0L
                                val phaseList = phases.pricingPhaseList
                                val currency = (phaseList[0] as PricingPhase?)?.priceCurrencyCode ?: "USD"
                                val formattedPrice = (phaseList[0] as PricingPhase?)?.formattedPrice ?: ""
                                val billingPeriod = (phaseList[0] as PricingPhase?)?.billingPeriod ?: ""
                                val basePrice = Price(priceMicros, currency, formattedPrice, billingPeriod)
                                val offerToken = offer.offerToken
                                // Gathers the plan's real offers, those that share its base plan
                                // id and have an offer id; the base plan entry itself is excluded.
                                val matchingOffers = ArrayList<billing.SubscriptionOfferDetails>()
                                for (candidate in offers) {
                                    if (candidate.basePlanId == basePlanId && candidate.offerId != null) {
                                        matchingOffers.add(candidate)
                                    }
                                }
                                // Each offer keeps one Price for each of its pricing phases, in
                                // phase order, and a missing offer id becomes an empty string.
                                val subscriptionOffers = matchingOffers.map { candidate ->
                                    val offerId = candidate.offerId ?: ""
                                    val offerTags = candidate.offerTags
                                    val candidateToken = candidate.offerToken
                                    val candidatePhases = candidate.pricingPhases.pricingPhaseList
                                    val prices = candidatePhases.map { phase ->
                                        Price(
                                            phase.priceAmountMicros,
                                            phase.priceCurrencyCode,
                                            phase.formattedPrice,
                                            phase.billingPeriod
                                        )
                                    }
                                    SubscriptionOffer(offerId, candidateToken, offerTags, prices)
                                }
                                products.add(
                                    SubscriptionProduct(
                                        productId, title, basePrice, basePlanId,
                                        subscriptionOffers, offerToken, details
                                    )
                                )
                            }
                        }
                    }
                }
            }
            continuation.resume(products)
        } else {
            continuation.resume(emptyList<Any>())
        }
    }

    /**
     * For type 7 the result goes to the completer, and if completing throws, that error fails the
     * completer instead. Any other type treats success as a signal to run its CaptureTask.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = payload as androidx.concurrent.futures.h_2<Any?>
                try {
                    completer.b(result)
                } catch (t: Throwable) {
                    completer.d(t)
                }
            }

            else -> {
                result as Void?
                (payload as CaptureTask).run()
            }
        }
    }

    /**
     * Wraps the Pangle reward item in a RewardAdapter before passing it to the mediation callback.
     */
    override fun onUserEarnedReward(item: PAGRewardItem) {
        val reward = RewardAdapter(item, 9)
        val callback: MediationRewardedAdCallback? = (payload as PangleRewardedAd).rewardedAdCallback
        if (callback != null) {
            callback.onUserEarnedReward(reward)
        }
    }

    /**
     * A failed reward only logs an ad error built from the code and message; no callback is
     * notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        val adError: AdError = AppUtils.createAdError(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, adError.toString())
    }

    /**
     * Clears both fields before returning the item to the pool, so a pooled item holds no
     * references. The method is synchronized on this instance.
     */
    @Synchronized
    fun recycleSync(item: PooledItem) {
        item.first = null
        item.second = null
        @Suppress("UNCHECKED_CAST")
        (payload as ArrayDeque<PooledItem>).offer(item)
    }

    /**
     * Removes nodes that fail the check and calls w on them, and calls r on the nodes that stay.
     */
    fun pruneInvalidNodes() {
        var index = 0
        while (true) {
            val nodes = payload as ObjectList
            if (index >= nodes.mSize) {
                return
            }
            val node = nodes.mData[index] as f_2
            // After a removal the index is not advanced, because the next node has shifted into
            // the same slot.
            if (!Q_2.n(node.h)) {
                nodes.removeAt(index)
                node.w()
                continue
            }
            index++
            node.r()
        }
    }

    /**
     * Returns one byte as a value from 0 to 255 and throws EndOfFileException at end of stream
     * instead of returning -1.
     */
    @Throws(IOException::class)
    override fun s(): Short {
        val read = (payload as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Does nothing when no view is held. A view that is neither in edit mode nor a text editor
     * uses whatever currently has focus in its root; otherwise the view itself requests focus and
     * becomes the target.
     */
    fun restoreFocus() {
        val view = payload as View? ?: return
        var target: View?
        if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            target = view.rootView.findFocus()
        } else {
            view.requestFocus()
            target = view
        }
        // Falls back to the root's content view when nothing has focus.
        if (target == null) {
            target = view.rootView.findViewById(android.R.id.content)
        }
        // The runnable is posted only when the target's window has focus.
        if (target != null && target.hasWindowFocus()) {
            target.post(androidx.core.view.x_2(0, target))
        }
    }

    /**
     * Fills the buffer from its start, reading repeatedly until byteCount bytes arrive or the
     * stream ends, and returns the count read, which may be short.
     */
    @Throws(IOException::class)
    override fun v(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var read = 0
        while (total < byteCount) {
            read = (payload as InputStream).read(buffer, total, byteCount - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // End of stream throws only when nothing was read. A byteCount of 0 never reads and
        // returns 0, because read is still 0.
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    /**
     * Runs the stored function on the value and requires its result to be an Int.
     */
    override fun convert(value: Float): Any {
        @Suppress("UNCHECKED_CAST")
        return (payload as (Float) -> Any?).invoke(value) as Int
    }

    /**
     * Returns whatever the holder contains at the time of the call, which may be null.
     */
    override fun provide(): Any? {
        return (payload as ValueHolder).value
    }

    companion object {
        @JvmField
        var sharedState: SharedState? = null

        @JvmField
        var instance: MultiRoleHandler? = null

        @JvmField
        var initialized = false

        @JvmField
        var started = false

        @JvmField
        var cachedInstance: MultiRoleHandler? = null

        /**
         * Sets up and starts the SDK core once per main process. It is synchronized on the
         * companion object, as are initialize and shutdown.
         */
        @JvmStatic
        @Synchronized
        fun startSdk(handler: MultiRoleHandler) {
            // In a process other than the app's main one the call returns before any state
            // changes.
            if (isSecondaryProcess((handler.payload as SdkConfig).context as Context)) {
                return
            }
            // The flags and instance are set before the already-started check, so a repeat call
            // replaces the stored handler without starting the core again.
            instance = handler
            initialized = true
            started = true
            if (SdkCore.alreadyStarted()) {
                return
            }
            val config = handler.payload as SdkConfig
            // The crash handler is installed as the default uncaught-exception handler before the
            // core starts.
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
            val reportOptions = ReportOptions()
            // Double-checked creation makes every caller use one SdkCore, even when calls race.
            var core: SdkCore? = SdkCore.instance
            if (core == null) {
                synchronized(SdkCore::class.java) {
                    core = SdkCore.instance
                    if (core == null) {
                        core = SdkCore()
                        SdkCore.instance = core
                    }
                }
            }
            core!!.start(
                config.context as Context,
                reportOptions,
                config.options,
                StartCallback(config, false, handler, 11)
            )
        }

        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            val config = SdkConfig(context)
            // Uses the constructor that takes payload first, so the config becomes the payload
            // directly and no type-based setup runs.
            startSdk(MultiRoleHandler(config, 0))
        }

        /**
         * Finds the name of the running process whose pid matches this one and reports whether it
         * differs from the package name. When the activity service is not an ActivityManager it
         * returns false.
         */
        @JvmStatic
        fun isSecondaryProcess(context: Context): Boolean {
            val myPid = android.os.Process.myPid()
            val systemService = context.getSystemService("activity")
            if (systemService is ActivityManager) {
                var processName = ""
                for (info in systemService.runningAppProcesses) {
                    if (info.pid == myPid) {
                        processName = info.processName
                        break
                    }
                }
                return processName != context.packageName
            }
            return false
        }

        /**
         * Wraps a collection description, with hierarchical set to false, in a handler of type 14.
         */
        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): MultiRoleHandler {
            return MultiRoleHandler(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                14
            )
        }

        /**
         * Encodes the YUV image to JPEG with the packet's crop and rotation, reads Exif back from
         * the encoded bytes, and adjusts the geometry to match the cropped output.
         */
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun createJpegImage(input: JpegInput): Packet {
            val packet = input.packet
            val image = packet.data as ImageProxy
            val cropRect = packet.cropRect
            // Codec failures and Exif read failures are each rethrown as ImageCaptureException
            // with their own message.
            val bytes: ByteArray = try {
                ImageUtil.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: ImageUtil.CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            val exif: h_2 = try {
                val stream = ByteArrayInputStream(bytes)
                h_2(ExifInterface(stream))
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            // Cropping is already applied to the encoded bytes, so size and crop rect start at the
            // origin. A crop from (100,50) to (740,530) gives a size of 640x480 and a rect of
            // (0,0,640,480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val transform = packet.sensorToBufferTransform
            val matrix = Matrix(transform)
            // The copied sensor transform is shifted by the crop's top-left corner, so for the
            // example above it is translated by (-100,-50); the packet's own matrix is left
            // unchanged.
            matrix.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
            return Packet(bytes, exif, 256, size, rect, packet.rotationDegrees, matrix, packet.cameraCaptureResult)
        }

        /**
         * Clears the shared state, releases the core, then stops the event store and the service
         * monitor if they exist.
         */
        @JvmStatic
        @Synchronized
        fun shutdown() {
            initialized = false
            sharedState = null
            instance = null
            SdkCore.release()
            // The store's thread is quit before its database is closed, and the database is closed
            // only if it is still open.
            val store = EventStore.instance
            if (store != null) {
                store.thread.quit()
                val database: SQLiteDatabase? = EventStore.instance.database
                if (database != null && database.isOpen) {
                    EventStore.instance.database.close()
                }
                EventStore.instance = null
            }
            val monitor = ServiceMonitor.instance
            if (monitor != null) {
                ServiceMonitor.stop(monitor.context as Context)
            }
            // The monitor reference is cleared whether or not a monitor was running.
            ServiceMonitor.instance = null
        }
    }
}
