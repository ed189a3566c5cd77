package app.reflect

import java.lang.reflect.Method

/** Cached lookup of `Throwable.addSuppressed(Throwable)`. */
object SuppressedMethodLookup {
    /** Resolves `Throwable.addSuppressed(Throwable)` once; null when it is not available. */
    @JvmField
    val addSuppressedMethod: Method? = runCatching {
        // runCatching turns a failed lookup, such as NoSuchMethodException, into null.
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    }.getOrNull()

    init {
        // Scans for getSuppressed as well; the result is not kept.
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
