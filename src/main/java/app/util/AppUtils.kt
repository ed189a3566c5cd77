/*
 * Static helpers collected in the companion of an abstract class. They cover pool sizing, building
 * a data request, hex formatting, stream copying, camera id filtering, notification posting and
 * number and time formatting. Apart from filterCameraIds, which uses findCameraIdByLensFacing to
 * decide which camera id to leave out, the helpers do not call each other. None of them reads or
 * writes shared state.
 */
package app.util

import manifest.AlbumUiState
import manifest.MainVM
import manifest.Score

import components.CompositeSource
import components.EmptySource
import components.ServiceHolder
import components.Source

import notification.NotificationPoster
import notification.PasswordToggleController

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.widget.RemoteViews

import androidx.camera.camera2.internal.E0_2
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.o_2
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import androidx.compose.foundation.gestures.p_2
import androidx.work.impl.l_2

import app.bridge.TypedDelegate

import callbacks.UnaryAction
import cameracompat.CameraRegistry
import content.ContextHelper
import datarequest.DataRequest
import mediautil.MediaUtil
import reflection.AnnotationEntry
import reflection.AnnotationSet
import requestbuilder.DataRequestBuilder
import stream.ByteInput

import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.google.android.gms.ads.AdError

import java.io.Closeable
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

import kotlin.io.path.relativeTo
import kotlin.reflect.jvm.internal.impl.name.c_2

abstract class AppUtils : p_2 {

    companion object {

        const val DEFAULT_PRIORITY = 0
        const val DEFAULT_MODE = 0
        const val DEFAULT_FLAGS = 0

        @JvmField
        var cachedInstance: TypedDelegate? = null

        @JvmStatic
        fun createThreadPool(isDaemon: Boolean): ExecutorService {
            val threadFactory: ThreadFactory = androidx.work.b_2(isDaemon)
            // The pool size is kept between 2 and 4. With 8 cores it is min(7, 4) = 4. With 2
            // cores min(1, 4) = 1 is raised to 2.
            return Executors.newFixedThreadPool(
                2.coerceAtLeast((Runtime.getRuntime().availableProcessors() - 1).coerceAtMost(4)), threadFactory)
        }

        @JvmStatic
        fun buildDataRequest(
            source: MainVM,
            baseUri: String,
            range: AlbumUiState,
            flags: Int,
            headers: Map<String, String>
        ): DataRequest {
            val cBuilder: DataRequestBuilder = DataRequestBuilder()
            cBuilder.method = 1
            cBuilder.headers = Collections.emptyMap()
            // The position, length and headers set in these first steps are overwritten below by
            // the range values and the passed headers. Only method keeps its value.
            cBuilder.length = -1
            cBuilder.uri = MediaUtil.resolveUri(baseUri, range._title)
            cBuilder.position = range.start
            cBuilder.length = range.length
            val cacheKey: String? = source.getCacheKey()
            // When there is no cache key, the key is built from the first base URL rather than
            // from baseUri, so it can differ from the request URI. The index access throws if
            // baseUrls is empty.
            cBuilder.key = cacheKey ?: MediaUtil.resolveUri((source.baseUrls[0] as Score).url, range._title).toString()
            cBuilder.flags = flags
            cBuilder.headers = headers
            return cBuilder.build()
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            return StringBuilder(bytes.size * 2).apply {
                // Each byte gives two lowercase digits, and negative bytes print unsigned, so
                // bytes 0x0A and -1 give "0aff".
                bytes.indices.forEach { append(String.format("%02x", bytes[it])) }
            }.toString()
        }

        @JvmStatic
        fun GetHexString(buffer: ByteBuffer?): String {
            if (buffer == null) {
                return "null"
            }
            // The remaining bytes are consumed to read them, and the saved position is restored in
            // finally so the caller sees the buffer unchanged even if formatting fails. Output is
            // uppercase and space separated, for example "0A FF", and an empty buffer gives "".
            val originalPosition = buffer.position()
            return try {
                val size = buffer.remaining()
                val array = ByteArray(size)
                buffer.get(array)
                val sb = StringBuilder()
                for (i in 0 until size) {
                    sb.append(String.format("%02X ", array[i]))
                }
                sb.toString().trim()
            } finally {
                buffer.position(originalPosition)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ignored: RuntimeException) {
                // Unchecked exceptions still reach the caller, and only checked ones from close
                // are dropped. A null argument does nothing.
                throw ignored
            } catch (unused: Exception) {
            }
        }

        @JvmStatic
        fun toLongArray(obj: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, and a LongArray is returned as the same
            // instance. Anything else, null included, gives null.
            return when (obj) {
                is IntArray -> {
                    val longArray = LongArray(obj.size)
                    obj.indices.forEach { longArray[it] = obj[it].toLong() }
                    longArray
                }
                is LongArray -> obj
                else -> null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyExactly(input: ByteInput, output: androidx.camera.core.impl.utils.c_2, count: Int) {
            val chunk = ByteArray(8192)
            var size = count
            while (size > 0) {
                // Every read must return exactly the amount asked for, and a short read is not
                // retried but ends in IOException. Copying 10000 bytes asks for 8192 and then
                // 1808. A count of zero or less copies nothing.
                val read = input.read(chunk, 0, minOf(size, 8192))
                if (read != minOf(size, 8192)) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                size -= read
                output.write(chunk, 0, read)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream) {
            val chunk = ByteArray(8192)
            // Copies until read returns -1. Neither stream is flushed or closed here.
            while (true) {
                val read = input.read(chunk)
                if (read == -1) {
                    return
                }
                output.write(chunk, 0, read)
            }
        }

        @JvmStatic
        fun Path.handleVisitFailure(e: Exception): FileVisitResult {
            val base: Path? = null
            try {
                // There is no base path here, so this always ends in a NullPointerException.
                relativeTo(base!!)
                throw NullPointerException()
            } catch (e1: IllegalArgumentException) {
                // The message adds this path and a literal "null" for the base path. The cause is
                // kept.
                throw IllegalArgumentException(e1.message + "\nthis path: $this\n" + "base path: null", e1)
            }
        }

        @JvmStatic
        fun createPangleAdError(code: Int, message: String): AdError {
            // This differs from createAdError only in the domain string attached to the error.
            return AdError(code, message, "com.google.ads.mediation.pangle")
        }

        @JvmStatic
        fun combineSources(vararg sources: Source): Source {
            val listOf = listOf(*sources)
            // No sources give an EmptySource, and one source is returned as it is, without
            // wrapping. Two or more are combined in the order given.
            return if (listOf.isEmpty()) {
                EmptySource()
            } else if (listOf.size == 1) {
                listOf[0]
            } else CompositeSource(listOf)
        }

        @JvmStatic
        fun createAdError(code: Int, message: String): AdError {
            return AdError(code, message, "com.pangle.ads")
        }

        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun findCameraIdByLensFacing(
            cameraManager: CameraRegistry,
            lensFacing: Int?,
            cameraIdList: ArrayList<String>
        ): String? {
            if (lensFacing == null) return null
            // Only lists holding both "0" and "1" are examined, and each case reads the
            // characteristics of the other camera. Asking for facing 1 returns "1" only when
            // camera "0" reports LENS_FACING 1. Asking for facing 0 returns "0" unless camera "1"
            // reports a value other than 0. All other cases give null.
            if (cameraIdList.contains("0") && cameraIdList.contains("1")) {
                if (lensFacing == 1) {
                    if ((cameraManager.getCharacteristics("0").get(CameraCharacteristics.LENS_FACING) as Int) == 1) return "1"
                } else if (lensFacing == 0) {
                    if ((cameraManager.getCharacteristics("1").get(CameraCharacteristics.LENS_FACING) as Int) != 0) return null
                    return "0"
                }
            }
            return null
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun findByFqName(annotations: AnnotationSet, fqName: c_2): AnnotationEntry? {
            return annotations.find { annotation -> annotation.getFqName() == fqName }
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // The application context is preferred, and the given context is used only when
            // getApplicationContext returns null. Either way the same private preferences file is
            // opened.
            return context.getApplicationContext()?.let { applicationContext ->
                applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
            } ?: context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Throws(InitializationException::class)
        fun filterCameraIds(
            cameraInfo: o_2,
            selector: androidx.camera.core.r_2?,
            cameraIdList: ArrayList<String>
        ): ArrayList<String> {
            try {
                val cameraIds: ArrayList<String> = ArrayList<String>()
                // With no selector, every id is copied over in order.
                if (selector == null) {
                    for (next in cameraIdList) {
                        cameraIds.add(next)
                    }
                    return cameraIds
                }

                var excludedCameraId: String? = null

                try {
                    excludedCameraId = findCameraIdByLensFacing(cameraInfo.e, selector.b(), cameraIdList)
                } catch (unused: IllegalStateException) {
                }

                val availableCamerasLensFacingList = ArrayList<ServiceHolder>()

                // Each id except the excluded one goes through cameraInfo.d, and that list is
                // handed to selector.a. The ids read back from its results, in its order, form the
                // answer.
                for (cameraId in cameraIdList) {
                    if (cameraId != excludedCameraId) {
                        availableCamerasLensFacingList.add(cameraInfo.d(cameraId))
                    }
                }

                for (info in selector.a(availableCamerasLensFacingList)) {
                    cameraIds.add((info as ServiceHolder).getCameraId())
                }

                return cameraIds
            } catch (e: CameraAccessExceptionCompat) {
                throw InitializationException(CameraUnavailableException(e))
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }

        @JvmStatic
        fun hasFqName(annotations: AnnotationSet, fqName: c_2): Boolean {
            return annotations.lookup(fqName) != null
        }

        @JvmStatic
        fun l_2.putJsonString(key: String, value: String) {
            b(key, kotlinx.serialization.json.m_2.a(value))
        }

        @JvmStatic
        fun io.ktor.utils.io.core.d_2.writeFully(buffer: ByteBuffer) {
            // Copies from successive heads until the buffer is full or h returns null. When the
            // buffer needs fewer bytes than head.c - head.b, only that many are copied, d is set
            // to head.b and the loop stops. Otherwise the whole head is copied and passed to n.
            // For example, needing 100 with a head of 60 copies 60 and moves to the next head. Any
            // bytes still unfilled at the end raise EOFException with their count.
            while (buffer.hasRemaining()) {
                val head = h()
                if (head != null) {
                    val bytesToRead = buffer.remaining()
                    val bytesAvailable = head.c - head.b

                    if (bytesToRead < bytesAvailable) {
                        org.slf4j.helpers.c_2.C(head, buffer, bytesToRead)
                        d = head.b
                        break
                    } else {
                        org.slf4j.helpers.c_2.C(head, buffer, bytesAvailable)
                        n(head)
                    }
                } else {
                    break
                }
            }
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: ${buffer.remaining()} more bytes required")
            }
        }

        @JvmStatic
        fun formatMicros(micros: Long): String {
            // Sub-millisecond parts are dropped. For example, 3723004000 micros is 3723004 ms,
            // which splits into 1 hour, 2 minutes, 3 seconds and 4 ms, giving "01:02:03.004".
            // Hours past 99 print with more digits.
            val millis = TimeUnit.MICROSECONDS.toMillis(micros)
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(
                millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
            val remainingMillis = millis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) -
                TimeUnit.SECONDS.toMillis(seconds)
            return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, remainingMillis)
        }

        @JvmStatic
        fun shortenId(id: String): String {
            if (id.length > 20) {
                // A 25-character id passes its first 12 characters, "...", and its characters from
                // index 22 on to E0_2.n. Ids of 20 characters or fewer come back unchanged.
                return E0_2.n(id.substring(0, 12), "...", id.substring(id.length - 3))
            }
            return id
        }

        @JvmStatic
        fun showNotification(context: Context, title: String, text: String) {
            try {
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(67108864)
                val activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                // Title and text go into the custom layout, and the text shown as content text
                // first passes through PasswordToggleController.limitText.
                val remoteViews = RemoteViews(context.getPackageName(), R.layout.custom_notification)
                remoteViews.setTextViewText(R.id.noti_tittle, title)
                remoteViews.setTextViewText(R.id.noti_sub, text)
                val remoteViews2 = RemoteViews(context.getPackageName(), R.layout.custom_notification)
                remoteViews2.setTextViewText(R.id.noti_tittle, title)
                remoteViews2.setTextViewText(R.id.noti_sub, text)
                val builder = PasswordToggleController(context, context.getString(R.string.notification_channel_id))
                builder.contentView = remoteViews
                builder.notification.icon = R.mipmap.ic_launcher_round
                builder.contentText = PasswordToggleController.limitText(text)
                builder.setFlag(16, true)
                builder.setFlag(8, true)
                builder.contentIntent = activity
                (context.getSystemService("notification") as NotificationManager).createNotificationChannel(
                    NotificationChannel(
                        context.getString(R.string.notification_channel_id), "ai voice changer", 4
                    )
                )
                val poster = NotificationPoster(context)
                // The notification is posted only when the permission check returns 0. Otherwise
                // nothing is shown and no error is raised. Any exception in building or posting is
                // printed and swallowed.
                if (ContextHelper.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    poster.post(builder.build(), 0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            val max = Math.max(1, 0)
            // max is 1, so pow is 10 and the value rounds to one decimal. 2.36 scales to 23.6,
            // whose fraction of 0.6 rounds it up to 24, giving "2.4". For negatives the fraction
            // is never positive, so -2.36 gives -2.3.
            val pow = Math.pow(10.0.toFloat().toDouble(), max.toDouble()).toFloat()
            val scaled = value * pow
            val truncated = scaled.toInt()
            val result = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / pow
            return if (max > 0) {
                result.toString()
            } else {
                result.toInt().toString()
            }
        }

        @JvmStatic
        fun buildRenderer(changeOptions: UnaryAction): kotlin.reflect.jvm.internal.impl.renderer.f_2 {
            val options = kotlin.reflect.jvm.internal.impl.renderer.i()
            changeOptions.invoke(options)
            // a is set after the callback runs, so it ends up true whatever changeOptions assigned
            // to it.
            options.a = true
            return kotlin.reflect.jvm.internal.impl.renderer.f_2(options)
        }
    }
}
