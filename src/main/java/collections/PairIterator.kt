/*
 * Reads entries from a buffer of alternating keys and values, advancing index by two per entry.
 */
package collections

internal class PairIterator<K, V>(val parent: BuilderIterator<K, V>) :
    StepState<Map.Entry<K, V>>() {

    override fun next(): Map.Entry<K, V> {
        val i = index.also { index += 2 }
        @Suppress("UNCHECKED_CAST")
        return Entry(parent, buffer[i] as K, buffer[i + 1] as V)
    }
}
