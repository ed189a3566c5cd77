package androidx.camera.camera2.internal

import F.U0_2
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageWriter
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each kind reads first and second as different types, and a mismatched pair fails with
 * ClassCastException at the cast.
 */
@Suppress("UNCHECKED_CAST")
class i(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The callback is dropped from both the set and the map so that the two stay in
                // step.
                val sessionCallback = (first as n_2).A
                val callbacks = sessionCallback.b as HashSet<Any?>
                val callback = second as F.r_2
                callbacks.remove(callback)
                (sessionCallback.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            1 -> {
                val control = first as n_2
                val updateId = control.x()
                // The completer is settled by the future from getFuture, tagged with the fresh
                // update id.
                H.k_2.g(
                    CallbackToFutureAdapter.getFuture(V4.e_2(control, updateId)),
                    second as CallbackToFutureAdapter.Completer<Any?>,
                )
            }

            2 -> {
                val listener = first as l_2
                // Matches are gathered first and removed after the loop, because removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
                val completedJobs = HashSet<m_2>()
                val pendingJobs = listener.b as HashSet<m_2>
                for (job in pendingJobs) {
                    if (job.b(second as TotalCaptureResult)) {
                        completedJobs.add(job)
                    }
                }
                if (completedJobs.isNotEmpty()) {
                    pendingJobs.removeAll(completedJobs)
                }
            }

            3 -> {
                val surfaceState = second as F.M0_2
                (first as F.J0_2).a(surfaceState)
            }

            4 -> {
                val surface = first as Surface
                // The Surface is released before the SurfaceTexture paired with it.
                surface.release()
                val surfaceTexture = second as SurfaceTexture
                surfaceTexture.release()
            }

            5 -> {
                val camera = first as E_2
                val useCaseId = second as String
                camera.q("Use case $useCaseId INACTIVE", null)
                val map = camera.a.c as LinkedHashMap<Any?, Any?>
                if (map.containsKey(useCaseId)) {
                    val attachInfo = map[useCaseId] as U0_2
                    // The f flag is always cleared. The entry is removed only when e is also
                    // false, and L() runs even if the id was never in the map.
                    attachInfo.f = false
                    if (!attachInfo.e) {
                        map.remove(useCaseId)
                    }
                }
                camera.L()
            }

            6 -> {
                val listener = second as S_2
                ((first as n_2).b.b as HashSet<Any?>).remove(listener)
            }

            7 -> {
                val presenceSource = first as a0_2
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val ids = (presenceSource.g as u.m_2).c()
                    // An empty id list still produces an empty camera list, and the completer is
                    // set with it.
                    val cameras = ArrayList<androidx.camera.core.p_2>(ids.size)
                    for (id in ids) {
                        cameras.add(androidx.camera.core.p_2(arrayListOf(id), null))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: ${cameras.joinToString()}"
                    )
                    // The presence source is updated before the future completes. The failure path
                    // reports the same exception to both.
                    presenceSource.i(cameras, null)
                    completer.set(cameras)
                } catch (e: CameraAccessExceptionCompat) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", e)
                    val cameraUnavailableException = CameraUnavailableException(e)
                    presenceSource.i(null, cameraUnavailableException)
                    completer.setException(cameraUnavailableException)
                }
            }

            8 -> {
                val control = first as r0_2
                val completer = second as CallbackToFutureAdapter.Completer<Any?>
                control.c(completer)
            }

            else -> {
                (first as O0.J_2).b()
                val writerHolder = second as S2.w_2
                (writerHolder.c as AtomicBoolean).set(false)
                val imageWriter = writerHolder.b as ImageWriter?
                if (imageWriter != null) {
                    imageWriter.close()
                }
            }
        }
    }
}
