package metadata.version

import signature.ViewUtils

/**
 * Member signature rendered as the name and the descriptor joined by a colon.
 */
class ColonSignature(val name: String, val desc: String) : ViewUtils() {
    /**
     * A name of "get" with desc "()I" renders as "get:()I".
     */
    override fun asString() = name + ":" + desc

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same class, so a NameDescSignature with equal fields never matches.
        if (other !is ColonSignature) return false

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
