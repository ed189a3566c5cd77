/*
 * Declares two shared annotation constants, one for enhanced nullability and one for enhanced
 * mutability, wrapping v_2.p and v_2.q; the private constructor blocks instances.
 */
package app.signature

import annotations.NamedAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.v_2

abstract class EnhancedAnnotations private constructor() {
    companion object {
        @JvmField
        val enhancedNullabilityAnnotation: NamedAnnotations = NamedAnnotations(v_2.p)

        @JvmField
        val enhancedMutabilityAnnotation: NamedAnnotations = NamedAnnotations(v_2.q)
    }
}
