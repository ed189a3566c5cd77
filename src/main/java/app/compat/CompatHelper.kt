/*
 * Implements many unrelated callback interfaces on one class. Most methods pass straight through
 * to platform calls such as CamcorderProfile, MediaMetadataRetriever, MediaExtractor and
 * System.currentTimeMillis, or return fixed answers, or throw. The real work sits in four places.
 * Tab-indicator geometry: updateIndicator moves a drawable between the bounds that
 * tabIndicatorBounds computes for two tabs. Capture packaging: toPacket turns an image and its
 * request into an ImagePacket, recomputing size, crop and transform from the EXIF rotation when
 * needed. GIF encoding writes the decoder's raw bytes to a file, and wrapComponents rebuilds
 * registrar components behind wrapping factories. The instance holds no state besides kind, so its
 * methods can be called in any order.
 */
package app.compat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.CamcorderProfile
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Size
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.H_2
import app.anim.Interpolation
import app.bytes.BufferFiles
import app.cameracore.CameraConfig
import app.cameracore.CaptureConfigKeys
import app.cameracore.CaptureResultData
import app.capture.EmptyCaptureResult
import app.checks.Checks
import app.chunk.ChunkIterator
import app.clock.TimeProvider
import app.components.RegisteredComponent
import app.crashsettings.SessionLimits
import app.dbcallback.OpenHelperCallback
import app.dbconfig.OpenHelperConfig
import app.encoding.EncodeOptions
import app.encoding.FileEncoder
import app.events.HostEventListener
import app.exif.ExifData
import app.extractor.ExtractorSink
import app.extractor.SeekPoints
import app.extractor.TrackSink
import app.factories.NamedComponentFactory
import app.filters.ConfigFilter
import app.geometry.Point
import app.gif.GifFrameSource
import app.gif.GifImage
import app.imageinfo.ResultImageInfo
import app.imagepipeline.CaptureInputPacket
import app.packets.ImagePacket
import app.pools.ListResetter
import app.quirks.QuirkRegistry
import app.rects.Rects
import app.sqlite.OpenHelper
import app.sqlite.OpenHelperFactory
import app.tabs.TabItemView
import app.timing.WallClock
import app.units.ScreenDensity
import com.bumptech.glide.load.EncodeStrategy
import com.google.android.material.internal.m_2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.components.ComponentRegistrar
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.Buffer
import org.json.JSONObject

/**
 * Only toString reads kind, so every interface method behaves the same for every kind value.
 */
class CompatHelper(val kind: Int) : ChunkIterator, HostEventListener, FileEncoder, ListResetter, ExtractorSink,
    ConfigFilter, WallClock, androidx.camera.camera2.internal.d_2, androidx.compose.ui.graphics.B_2,
    OpenHelperFactory, com.bumptech.glide.load.resource.bitmap.l_2,
    com.bumptech.glide.load.resource.bitmap.A_2<Any>,
    com.google.firebase.crashlytics.internal.settings.c_2 {

    /**
     * These static helpers are shared by the instance methods and keep no state between calls.
     */
    companion object {
        // Bounds of the tab indicator for the given tab view.
        @JvmStatic
        fun tabIndicatorBounds(layout: TabLayout, view: View?): RectF {
            // A null view yields an empty rect at the origin, so updateIndicator receives zero
            // edges for a missing tab.
            if (view == null) {
                return RectF()
            }
            // The content-sized box applies only when layout.E is false and the view is a
            // TabItemView; every other case falls through to the full view box below.
            if (!layout.E && view is TabItemView) {
                val contentWidth = view.contentWidth
                val contentHeight = view.contentHeight
                val minWidth = m_2.e(view.context, 24).toInt()
                // The width never drops below minWidth; for example, content 10 with minWidth 48
                // gives a width of 48.
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val left = view.left
                // Integer division is used here. With left 100, right 300 and width 48, centerX is
                // 200 and halfWidth is 24, so the box spans 176 to 224.
                val centerX = (view.right + left) / 2
                val top = view.top
                val centerY = (view.bottom + top) / 2
                val halfWidth = width / 2
                // With an odd height the halves truncate: contentHeight 21 gives a box from
                // centerY−10 to centerY+10, which is 20 pixels tall.
                val contentTop = centerY - contentHeight / 2
                val contentBottom = contentHeight / 2 + centerY
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    contentTop.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    contentBottom.toFloat()
                )
            }
            return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        }

        // Fallback settings, valid for one hour.
        @JvmStatic
        fun defaultSettings(timeProvider: TimeProvider): com.google.firebase.crashlytics.internal.settings.a_2 {
            val sessionLimits = SessionLimits(8, 3)
            val featureFlags = com.bumptech.glide.load.engine.h_2(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return com.google.firebase.crashlytics.internal.settings.a_2(
                expiresAt, sessionLimits, featureFlags, 10.0, 1.2, 60
            )
        }

        /**
         * moveTo sets the starting point, so lineTo draws from (startX, startY) rather than from
         * the origin.
         */
        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }
    }

    /**
     * The JSON is not read; every call returns fresh fallback settings with a new one-hour expiry.
     */
    override fun B(
        timeProvider: TimeProvider,
        json: JSONObject
    ): com.google.firebase.crashlytics.internal.settings.a_2 {
        return defaultSettings(timeProvider)
    }

    /**
     * data must be a ParcelFileDescriptor; any other type throws ClassCastException.
     */
    override fun D(retriever: MediaMetadataRetriever, data: Any) {
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun a(bitmap: Bitmap, pool: com.bumptech.glide.load.engine.bitmap_recycle.a_2) {}

    /**
     * Always false, so this filter never accepts any camera config.
     */
    override fun isApplicable(config: CameraConfig): Boolean {
        return false
    }

    /**
     * The iterator is always empty: next() returns false and both time getters throw, so callers
     * must check next() before reading times.
     */
    override fun chunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun onEvent(source: H_2) {}

    override fun e() {}

    /**
     * Pairs with s, which calls hasProfile for the same camera and quality, so a caller can check
     * before fetching.
     */
    override fun f(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun chunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    /**
     * This is wall-clock time, so it jumps if the device clock is changed.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * name may be null because of the nullable cast, but a null or mistyped callback or context
     * fails here with a cast exception, before the helper is built.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback
        val context = configuration.context as Context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return androidx.sqlite.db.framework.f_2(
            context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery
        )
    }

    /**
     * The rectangle starts at Point.ORIGIN and spans size; layoutDirection and density are not
     * read, so the result is the same for both directions and any density.
     */
    override fun j(
        size: Long,
        layoutDirection: LayoutDirection,
        density: ScreenDensity
    ): androidx.compose.ui.graphics.r_2 {
        return androidx.compose.ui.graphics.t_2(Rects.fromOffsetAndSize(Point.ORIGIN, size))
    }

    // Reads the EXIF data of JPEG images and builds a packet with the crop rect, rotation and transform.
    @Throws(ImageCaptureException::class)
    fun toPacket(input: Any): Any {
        // input must be a CaptureInputPacket, or a ClassCastException is thrown.
        val packet = input as CaptureInputPacket
        val image = packet.image
        val request = packet.request
        // EXIF is parsed only when a_2.b accepts image.format; for any other format exif stays
        // null.
        val exif: androidx.camera.core.impl.utils.h_2? =
            if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
                try {
                    androidx.camera.core.impl.utils.h_2.b
                    // The buffer is rewound so the copy starts at position 0 even if it was read
                    // earlier; capacity sizes the array to the whole plane.
                    val buffer = image.B()[0].s()
                    (buffer as Buffer).rewind()
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    val stream = ByteArrayInputStream(bytes)
                    val parsed = androidx.camera.core.impl.utils.h_2(ExifData(stream))
                    (image.B()[0].s() as Buffer).rewind()
                    parsed
                } catch (e: IOException) {
                    // An IOException from parsing is wrapped in ImageCaptureException, as the
                    // @Throws annotation declares.
                    throw ImageCaptureException("Failed to extract EXIF data.", e)
                }
            } else {
                null
            }
        // When this quirk is registered, the rotation branch is skipped and the request values
        // pass through unchanged at the bottom.
        if (QuirkRegistry.quirks.find(ImageCaptureRotationOptionQuirk::class.java) != null) {
            CaptureConfigKeys.OPTION_ROTATION
        } else if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            Checks.checkNotNull(exif, "JPEG image must have exif.")
            val size = Size(image.width, image.height)
            // rotation is request.rotationDegrees minus exif.b(), for example 90 − 0 = 90. When
            // t_2.d accepts t_2.i(rotation), width and height swap, so 4000×3000 becomes
            // 3000×4000.
            val rotation = request.rotationDegrees - exif!!.b()
            val rotatedSize = if (androidx.camera.core.impl.utils.t_2.d(androidx.camera.core.impl.utils.t_2.i(rotation))) {
                Size(size.height, size.width)
            } else {
                size
            }
            // The same matrix is applied to the crop rect and appended to the sensor transform, so
            // both end up in the rotated buffer's coordinates.
            val matrix = androidx.camera.core.impl.utils.t_2.a(
                RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()),
                RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                rotation,
                false
            )
            val cropBounds = RectF(request.cropRect)
            matrix.mapRect(cropBounds)
            // Rotation can leave left > right or top > bottom after mapRect; sort() restores that
            // order before rounding to whole pixels.
            cropBounds.sort()
            val cropRect = Rect()
            cropBounds.round(cropRect)
            val exifRotation = exif.b()
            // The request matrix is copied, so postConcat does not change the request's own
            // matrix.
            val transform = Matrix(request.sensorToBufferMatrix)
            transform.postConcat(matrix)
            // The capture result is used only when image.n0() is a ResultImageInfo; otherwise an
            // empty result takes its place.
            val captureResult: CaptureResultData =
                if (image.n0() is ResultImageInfo) (image.n0() as ResultImageInfo).captureResult else EmptyCaptureResult()
            image.format
            // exifRotation goes into the rotation slot, replacing the request's rotationDegrees
            // that the other path keeps.
            return ImagePacket(image, exif, image.format, rotatedSize, cropRect, exifRotation, transform, captureResult)
        }
        // This pass-through path keeps the request's crop, rotation and matrix, and uses the
        // image's own dimensions as the size.
        val cropRect = request.cropRect
        val captureResult: CaptureResultData =
            if (image.n0() is ResultImageInfo) (image.n0() as ResultImageInfo).captureResult else EmptyCaptureResult()
        val rotationDegrees = request.rotationDegrees
        val sensorToBufferMatrix = request.sensorToBufferMatrix
        val size = Size(image.width, image.height)
        if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            Checks.checkNotNull(exif, "JPEG image must have Exif.")
        }
        return ImagePacket(image, exif, image.format, size, cropRect, rotationDegrees, sensorToBufferMatrix, captureResult)
    }

    /**
     * Always false, so the chunk getters are never valid to call.
     */
    override fun next(): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun o(extractor: MediaExtractor, data: Any) {
        extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * This method, setSeekPoints and track all throw, so this sink cannot back an extractor that
     * reports tracks or seek points.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        // A resource that does not wrap a GifImage with a GifFrameSource loader fails with a cast
        // exception.
        val drawable = (data as com.bumptech.glide.load.engine.w_2<*>).get() as GifImage
        val written: Boolean
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out does not move
            // the decoder's shared buffer.
            BufferFiles.writeToFile(
                (drawable.state.frameLoader as GifFrameSource).decoder.data.asReadOnlyBuffer(),
                file
            )
            written = true
        } catch (e: IOException) {
            // Failures are logged at WARN level only if that tag allows it; the method returns
            // false instead of throwing.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    /**
     * The list is cleared in place, so the same instance can be reused.
     */
    override fun reset(item: Any) {
        (item as MutableList<*>).clear()
    }

    /**
     * Checks existence only; f fetches the profile itself.
     */
    override fun s(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    // Rebuilds every named component with a factory that wraps the original one.
    fun wrapComponents(registrar: ComponentRegistrar): List<RegisteredComponent> {
        // Output order matches the registrar's order; components with a null name are copied
        // unchanged.
        val list = ArrayList<RegisteredComponent>()
        for (registered in registrar.components as List<RegisteredComponent>) {
            var component = registered
            val name = component.name
            if (name != null) {
                val factory = NamedComponentFactory(11, name, component)
                val type = component.type
                val events = component.events
                val interfaces = component.interfaces
                val dependencies = component.dependencies
                val instantiation = component.instantiation
                // Only the factory is replaced. The constructor takes its arguments in a different
                // order than they are read, so any change to RegisteredComponent's parameter order
                // must be mirrored here.
                component = RegisteredComponent(name, interfaces, dependencies, instantiation, type, factory, events)
            }
            list.add(component)
        }
        return list
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 19 overrides the default text.
            19 -> "RectangleShape"
            else -> super.toString()
        }
    }

    override fun setSeekPoints(points: SeekPoints) {
        throw UnsupportedOperationException()
    }

    /**
     * Only the left and right edges move; top and bottom keep the drawable's current bounds. The
     * float edges are truncated to Int before lerp receives them.
     */
    fun updateIndicator(layout: TabLayout, startView: View?, endView: View?, fraction: Float, drawable: Drawable) {
        val startBounds = tabIndicatorBounds(layout, startView)
        val endBounds = tabIndicatorBounds(layout, endView)
        drawable.setBounds(
            Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt()),
            drawable.bounds.top,
            Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt()),
            drawable.bounds.bottom
        )
    }

    /**
     * SOURCE matches encode, which writes the original GIF bytes rather than re-encoding the
     * frames.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }
}
