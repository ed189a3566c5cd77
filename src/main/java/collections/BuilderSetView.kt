/*
 * Presents a MapBuilder as a set of either its entries or its keys, chosen by kind. Size and clear
 * go straight to the builder, so the view always reflects the builder's current content, and
 * clearing the view empties the builder.
 */
package collections

// kind 0 is the entries view, any other kind is the keys view
internal class BuilderSetView<E>(
    private val kind: Int,
    private val builder: MapBuilder<*, *>
) : h_2<E>() {

    override val size: Int
        get() = builder.size

    // Add throws an exception
    override fun add(element: E): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    /**
     * An entry matches only if its key maps to an equal value; when the lookup gives null,
     * containsKey tells a stored null apart from a missing key.
     */
    override fun contains(element: E): Boolean = when (kind) {
        0 -> {
            if (element is Map.Entry<*, *>) {
                val value = builder[element.key]
                if (value != null) value == element.value
                else element.value == null && builder.containsKey(element.key)
            } else false
        }
        else -> builder.containsKey(element)
    }

    override fun iterator(): MutableIterator<E> = when (kind) {
        0 -> BuilderIterator(builder) as MutableIterator<E>
        else -> BuilderKeysIterator(builder, Array(8) { NodeStepState(1) }) as MutableIterator<E>
    }

    /**
     * The keys view returns true only after containsKey confirms the key, so the result does not
     * depend on what builder.remove returns.
     */
    override fun remove(element: E): Boolean = when (kind) {
        0 -> {
            if (element !is Map.Entry<*, *>) false
            else builder.remove(element.key, element.value)
        }

        else -> if (!builder.containsKey(element)) false else {
            builder.remove(element)
            true
        }
    }
}
