/*
 * Exposes a class descriptor's defaultType as a TypeProvider, reading it again on each access;
 * equality follows the wrapped descriptor, and toString prints Class{type}.
 */
package app.classtype

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

data class ClassDescriptorTypeConstructor(
    private val classDescriptor: ClassDescriptor,
) : TypeProvider {
    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun toString(): String {
        return "Class{$type}"
    }
}
