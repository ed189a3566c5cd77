/*
 * Collects a signature's parameter types and return type, each paired with optional per-position
 * qualifiers; the return type stays "V" without qualifiers until a setter replaces it.
 */
package app.signature

import builders.SignatureBuilderScope
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

class SignatureBuilder(owner: SignatureBuilderScope, val name: String, val descriptor: String) {
    val parameters: ArrayList<Pair<String, IndexedQualifiers?>> = ArrayList()
    var returnType: Pair<String, IndexedQualifiers?> = "V" to null

    fun addParameter(type: String, vararg signatures: TypeQualifiers) {
        val renderedSignatures = when {
            // Qualifiers are keyed by vararg position, so A, B gives {0=A, 1=B}; no qualifiers
            // gives null.
            signatures.isNotEmpty() -> IndexedQualifiers(signatures.withIndex().associate { it.index to it.value })
            else -> null
        }

        parameters += type to renderedSignatures
    }

    fun setReturnType(type: String, vararg signatures: TypeQualifiers) {
        // Unlike addParameter, an empty vararg here gives an empty IndexedQualifiers rather than
        // null.
        returnType = type to IndexedQualifiers(signatures.withIndex().associate { it.index to it.value })
    }

    fun setPrimitiveReturnType(type: JvmPrimitiveType) {
        returnType = type.c() to null
    }
}
