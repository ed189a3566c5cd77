/*
 * Carries the settings for one type-enhancement pass and derives nullability qualifiers for types
 * and type parameters. The two constructors fill the same five fields with different kinds of
 * values, so owner, context and callback are typed Any? and must be cast when read.
 * collectAnnotations merges default qualifiers with a type's annotations, wraps the result in a
 * QualifiedType, then flattens that root and its children into a pre-order list. The companion
 * helpers turn upper bounds or checker results into a qualifier.
 */
package app.signature

import android.content.Context
import callbacks.NullabilityCallback
import components.DrawingCompletedVM
import components.ResolverComponents
import containers.LazyViewModel
import kotlin.reflect.jvm.internal.impl.descriptors.O_2
import kotlin.reflect.jvm.internal.impl.descriptors.k_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.F_2
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.s_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.checker.g_2
import kotlin.reflect.jvm.internal.impl.types.checker.n_2
import kotlin.reflect.jvm.internal.impl.types.v_2
import kotlin.reflect.jvm.internal.impl.types.y_2
import markers.TypeMarker
import naming.toClassId

class TypeEnhancementContext {
    val owner: Any?
    val warningsEnabled: Boolean
    val context: Any?
    val callback: Any?
    val strict: Boolean

    constructor(
        androidContext: Context,
        contextName: String?,
        callback: DrawingCompletedVM,
        warningsEnabled: Boolean,
        strict: Boolean
    ) {
        owner = androidContext
        this.warningsEnabled = warningsEnabled
        this.context = contextName
        this.callback = callback
        this.strict = strict
    }

    constructor(
        owner: k_2?,
        warningsEnabled: Boolean,
        containerContext: LazyViewModel,
        applicabilityType: AnnotationQualifierApplicabilityType?,
        strict: Boolean
    ) {
        this.owner = owner
        this.warningsEnabled = warningsEnabled
        this.context = containerContext
        this.callback = applicabilityType
        this.strict = strict
    }

    @Suppress("UNCHECKED_CAST")
    fun collectAnnotations(type: TypeMarker): ArrayList<Any?> {
        // These casts hold only for an instance built by the second constructor with a v_2 type;
        // otherwise they throw ClassCastException.
        val containerContext = context as LazyViewModel
        val localType = type as v_2
        // Default qualifiers are lazy and are forced here before being merged with the type's own
        // annotations.
        val defaultQualifiers = (containerContext.defaultTypeQualifiers as Lazy<s_2>).value
        val resolver = containerContext.components as ResolverComponents
        val qualifiers = resolver.qualifierResolver.resolve(defaultQualifiers, localType.annotations)
        val enhancedType = QualifiedType(type, qualifiers, null)
        val children = NullabilityCallback(this, 6)
        return ArrayList<Any?>(1).also {
            flattenInto(enhancedType, it, children)
        }
    }

    companion object {
        @JvmStatic
        fun flattenInto(
            root: Any?,
            destination: ArrayList<Any?>,
            children: NullabilityCallback
        ) {
            // The node is added before its children, and a null child list ends that branch. For a
            // root with children A and B, where A has child C, the list is root, A, C, B.
            destination.add(root)
            (children.invoke(root) as Iterable<*>?)?.forEach { child -> flattenInto(child, destination, children) }
        }

        @JvmStatic
        fun typeParameterNullability(typeParameter: O_2): AdResult? {
            if (typeParameter !is F_2) return null

            val upperBounds = typeParameter.upperBounds
            // No bounds, or every bound passing g_2.B, gives no qualifier.
            if (upperBounds.isEmpty() || upperBounds.all { bound -> g_2.B(bound) }) return null

            val selectedBounds = when {
                // If any bound has its own nullability, all bounds are kept. Otherwise only bounds
                // for which c_2.f returns a value are used, and if none do, the result is null.
                upperBounds.any { bound -> getNullability(bound) != null } -> upperBounds
                upperBounds.none { bound -> c_2.f(bound as v_2) != null } -> return null
                else -> upperBounds.mapNotNull { bound -> c_2.f(bound as v_2) }
            }

            val qualifier = when {
                selectedBounds.any { bound -> !g_2.H(bound) } -> NullabilityQualifier.NOT_NULL
                else -> NullabilityQualifier.NULLABLE
            }
            // The flag is true only on the mapNotNull branch, because only that branch builds a
            // new list.
            return AdResult(qualifier, selectedBounds !== upperBounds)
        }

        @JvmStatic
        fun getClassId(type: y_2): kotlin.reflect.jvm.internal.impl.name.e_2? =
            (type.r().a() as? kotlin.reflect.jvm.internal.impl.descriptors.e_2)?.toClassId()

        @JvmStatic
        fun getNullability(type: TypeMarker): NullabilityQualifier? {
            val checker = n_2.a
            // The NULLABLE check runs first, so a type meeting both conditions is NULLABLE. A type
            // meeting neither gives null.
            return when {
                g_2.F(checker.d(type)) -> NullabilityQualifier.NULLABLE
                !g_2.F(checker.o0(type)) -> NullabilityQualifier.NOT_NULL
                else -> null
            }
        }
    }
}
