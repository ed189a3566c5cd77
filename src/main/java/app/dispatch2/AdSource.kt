/*
 * Implements many single-method callback interfaces in one class, and the int kind fixed at
 * construction picks which branch of apply_2, c, g and k runs. The branches share no state beyond
 * that field, so callers must build each instance with the kind that matches the interface they
 * hand it to. apply_2 serializes a protobuf message to bytes, maps stored work specs to work info
 * objects, or reads transport contexts from SQLite. The other methods wrap a camera surface
 * request, look up optional media extractor constructors, build component instances from a
 * container, and log settings fetch failures.
 */
package app.dispatch2

import G1.V_2
import G1.g0_2
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Surface
import androidx.camera.camera2.internal.z0_2
import androidx.camera.core.P_2
import androidx.camera.core.c0_2
import androidx.work.WorkInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.abt.component.AbtRegistrar
import q1.e0
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.UUID

class AdSource(@JvmField val kind: Int) : q_2, D2.s_2, D5.C_2, q1.h_2, P_2, L4.d_2, T5.f_2, L4.f_2, q.a_2,
    q6.a_2, OnFailureListener, V4.g_2, Z1.g_2 {

    /**
     * The source argument is ignored; this form always gives kind 21, so apply_2 returns W.i.b.
     */
    constructor(source: W.h_2) : this(21)

    override fun a(request: c0_2) {
        // The texture is created with name 0 and then detached from the GL context, and its buffer
        // takes its size from request.b, so the Surface wrapping it matches the requested width
        // and height.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight())
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.b(surface, androidx.camera.core.impl.utils.q_2.g(), I.d_2(0, surface, surfaceTexture))
    }

    override fun apply_2(obj: Any?): Any? {
        when (kind) {
            11 -> {
                val message: com.google.protobuf.p_2 = obj as J6.s_2
                return try {
                    // h(null) gives the serialized size, which fixes the array length before
                    // writing.
                    val messageSize = message.h(null)
                    val data = ByteArray(messageSize)
                    val out = com.google.protobuf.g_2(data, messageSize)
                    message.i(out)
                    // A nonzero difference between out.e and out.f after writing counts as a short
                    // write and throws, rather than returning a partly filled array.
                    if (out.e - out.f != 0) throw IllegalStateException("Did not write as much data as expected.")
                    data
                } catch (e: IOException) {
                    throw RuntimeException("Serializing ${J6.s_2::class.java.name} to a byte array threw an IOException (should never happen).", e)
                }
            }
            17 -> {
                // A null list gives null; otherwise each spec maps to one result, in the same
                // order.
                return (obj as List<S2.p_2>?)?.map { spec ->
                    val progressList = spec.q
                    // Only the first progress entry is used, and an empty list falls back to
                    // androidx.work.f_2.b.
                    val progress = if (!progressList.isEmpty()) progressList.get(0) as androidx.work.f_2 else androidx.work.f_2.b
                    val uuid = UUID.fromString(spec.a)
                    val tags = HashSet(spec.p)
                    val intervalDuration = spec.e
                    // A zero interval marks one-time work, so periodicity stays null and no B_2 is
                    // built.
                    val periodicity = if (intervalDuration != 0L) androidx.work.B_2(intervalDuration, spec.f) else null
                    val enqueued = WorkInfo.State.ENQUEUED
                    val runAttemptCount = spec.h
                    val initialDelay = spec.d
                    val state = spec.b
                    // Only ENQUEUED work gets a computed next run time, and every other state
                    // reports Long.MAX_VALUE; for example, runAttemptCount 2 in ENQUEUED passes
                    // isBackedOff as true.
                    val nextScheduleTime = if (state == enqueued) {
                        val isBackedOff = state == enqueued && runAttemptCount > 0
                        val isPeriodic = intervalDuration != 0L
                        a.a_2.d(isBackedOff, runAttemptCount, spec.i, spec.j, spec.k, spec.l, isPeriodic,
                            initialDelay, spec.f, intervalDuration, spec.n)
                    } else {
                        Long.MAX_VALUE
                    }
                    androidx.work.C_2(uuid, spec.b, tags, spec.c, progress, runAttemptCount, spec.m, spec.g,
                        initialDelay, periodicity, nextScheduleTime, spec.o)
                }
            }
            20 -> {
                // The join keeps only contexts that have at least one row in events, and distinct
                // drops the repeats that several events for one context would produce.
                val cursor = (obj as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                )
                try {
                    val arrayList = ArrayList<O4.j>()
                    while (cursor.moveToNext()) {
                        val builder: com.google.common.reflect.u_2 = O4.j.a()
                        builder.L(cursor.getString(1))
                        // Columns are read by their position in the SELECT list: 1 is
                        // backend_name, 2 is priority (converted by Y4.a_2.b) and 3 is extras.
                        builder.d = Y4.a_2.b(cursor.getInt(2))
                        // extras is stored as Base64 text and decoded with default flags, and a
                        // NULL column leaves b null.
                        builder.b = cursor.getString(3)?.let { Base64.decode(it, 0) }
                        arrayList.add(builder.b())
                    }
                    return arrayList
                } finally {
                    // The cursor is closed even when decoding or building throws.
                    cursor.close()
                }
            }
            21 -> {
                return W.i.b
            }
            else -> {
                // Every kind without its own branch returns Boolean.TRUE.
                return java.lang.Boolean.TRUE
            }
        }
    }

    override fun b(i: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        return false
    }

    /**
     * Kinds 1 to 4 each make one call on r_2, and the first three pass t_2; all other kinds call
     * d().
     */
    override fun c(r_2: D2.r_2, t_2: D2.t_2) {
        when (kind) {
            1 -> {
                r_2.f(t_2)
            }
            2 -> {
                r_2.e(t_2)
            }
            3 -> {
                r_2.b(t_2)
            }
            4 -> {
                r_2.a()
            }
            else -> {
                r_2.d()
            }
        }
    }

    override fun d(exception: Exception) {
    }

    override fun e(obj: Any?) {
        (obj as V_2).b.release()
    }

    override fun f(bVar: q6.b_2) {}

    /**
     * A missing list gives an empty g0_2; otherwise each stored Bundle is converted through
     * t1.a_2.r with e0.h, and the results are passed as varargs.
     */
    override fun fromBundle(bundle: Bundle): q1.i {
        val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(g0_2.e)
        return if (parcelableArrayList == null) g0_2()
        else g0_2(*t1.a_2.r(e0.h, parcelableArrayList).toTypedArray())
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reflection keeps these extractors optional, and a missing class reaches the caller as
     * ClassNotFoundException. Kind 14 returns the FLAC constructor that takes an int, or null;
     * every other kind returns the MIDI extractor's no-argument constructor.
     */
    override fun g(): Constructor<*>? {
        return when (kind) {
            14 -> {
                // The FLAC extractor is only offered when its native library is available.
                if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null)) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(O1.o_2::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                    .asSubclass(O1.o_2::class.java).getConstructor()
            }
        }
    }

    override fun k(container: z0_2): Any? {
        return when (kind) {
            12 -> {
                val set = container.k(T5.q_2.a(K6.a_2::class.java))
                // The shared K6.c_2 instance is read once without locking and checked again under
                // the class lock, so a thread that loses the race reuses the instance already
                // stored.
                val instance = K6.c_2.b ?: synchronized(K6.c_2::class.java) {
                    K6.c_2.b ?: K6.c_2(0).also { K6.c_2.b = it }
                }
                K6.b_2(set, instance)
            }
            else -> {
                // Any kind other than 12 hands the same container to AbtRegistrar.a.
                AbtRegistrar.a(container)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // Failures are only logged here; nothing is rethrown or retried.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun release() {
    }
}
