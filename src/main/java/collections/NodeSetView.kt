/*
 * Read-only set view of a PersistentMap's entries or keys, selected by kind. Size and membership
 * query the map, and iteration walks map.rootNode with a NodeIterator given eight NodeStepState
 * objects, built with 0 for entries and 1 for keys.
 */
package collections

// kind 0 is the entries view, any other kind is the keys view
internal class NodeSetView<E>(
    private val map: PersistentMap<*, *>,
    private val kind: Int
) : kotlin.collections.i<E>(), app.collections.ReadOnlySet<E> {

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = when (kind) {
        0 -> {
            if (element is Map.Entry<*, *>) {
                val value = map[element.key]
                if (value != null) value == element.value
                else element.value == null && map.containsKey(element.key)
            } else false
        }
        else -> map.containsKey(element)
    }

    override fun iterator(): Iterator<E> = when (kind) {
        0 -> NodeIterator<Map.Entry<E, E>>(map.rootNode, Array(8) { NodeStepState(0) }) as Iterator<E>
        else -> NodeIterator<E>(map.rootNode, Array(8) { NodeStepState(1) }) as Iterator<E>
    }
}
