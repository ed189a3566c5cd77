/*
 * Holds one javaElement for the K_2 interface. toString prints this class's name followed by the
 * element.
 */
package app.reflect2

import kotlin.reflect.jvm.internal.impl.descriptors.K_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.m_2

class ReflectSourceElement(val javaElement: m_2) : K_2 {

    override fun toString(): String = "${ReflectSourceElement::class.java.name}: $javaElement"

}
