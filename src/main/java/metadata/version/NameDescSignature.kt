/*
 * Represents a member signature as a name and descriptor pair, rendered as one string and compared
 * on both fields.
 */
package metadata.version

import signature.ViewUtils

/**
 * Member signature rendered as the name directly followed by the descriptor.
 */
class NameDescSignature(val name: String, val desc: String): ViewUtils() {
    /**
     * There is no separator, so "get" and "()I" render as "get()I".
     */
    override fun asString() = name + desc

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameDescSignature) return false

        if (name != other.name) return false
        if (desc != other.desc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }
}
