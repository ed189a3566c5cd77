/*
 * Exposes an EntryIterator over a MapBuilder as a mutable entry iterator, seeding it with eight
 * PairIterator step states that each point back to this iterator.
 */
package collections

internal class BuilderIterator<K, V>(
    builder: MapBuilder<K, V>
) : MutableIterator<Map.Entry<K, V>> {
    private val delegate: EntryIterator<K, V> =
        EntryIterator(builder, Array<StepState<Map.Entry<K, V>>>(8) { PairIterator(this) })

    override fun hasNext(): Boolean = delegate.hasNextFlag

    override fun next(): MutableMap.MutableEntry<K, V> = delegate.next() as MutableMap.MutableEntry<K, V>

    override fun remove() {
        delegate.remove()
    }
}
