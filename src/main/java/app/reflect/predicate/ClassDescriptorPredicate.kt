/*
 * A boolean predicate over U_2 types whose test is chosen by kind, read from the descriptor at
 * r().a(). Kind 0 (ALIASED_CLASS_CHECK) passes only an O_2 whose n_4() is an N_2. Every other kind
 * passes any N_2 or O_2. A null descriptor gives false, and input that is not a U_2 throws
 * ClassCastException.
 */
package app.reflect.predicate

import I7.l_2
import kotlin.reflect.jvm.internal.impl.descriptors.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.O_2
import kotlin.reflect.jvm.internal.impl.types.U_2

class ClassDescriptorPredicate(val kind: Int) : l_2 {
    override fun invoke(type: Any?): Any {
        return when (kind) {
            ALIASED_CLASS_CHECK.kind ->
                (type as U_2).r().a().let { declDescriptor ->
                    declDescriptor != null && declDescriptor is O_2 && declDescriptor.n_4() is N_2
                }
            else -> (type as U_2).r().a().let { declDescriptor ->
                declDescriptor != null && (declDescriptor is N_2 || declDescriptor is O_2)
            }
        }
    }

    companion object {
        @JvmField
        val ALIASED_CLASS_CHECK = ClassDescriptorPredicate(0)

        @JvmField
        val CLASS_OR_ALIAS_CHECK = ClassDescriptorPredicate(1)
    }
}
