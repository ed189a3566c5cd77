/*
 * Keys a class by its Class object alone, so equals and hashCode ignore origin. toClassFilePath
 * turns a.b.C into a/b/C.class.
 */
package app.reflect2

import app.origin.SourceOrigin

class ClassKey(val element: Class<*>, val origin: SourceOrigin) {
    fun toClassFilePath(): String {
        return "${element.name.replace('.', '/')}.class"
    }

    override fun equals(other: Any?): Boolean = (other is ClassKey) && (element == other.element)


    override fun hashCode(): Int = element.hashCode()


    override fun toString(): String = "${ClassKey::class.java.name}: $element"
}
