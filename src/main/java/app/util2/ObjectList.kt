/*
 * Keeps a growable array of nullable objects, with size marking how many leading slots are in use.
 * Inserts first call ensureCapacity, then shift the tail right inside the same array with
 * copyInto, which handles overlapping ranges. Removals shift the tail left and null the vacated
 * slots. asList builds one ObjectListView on first use and returns that same instance afterwards.
 */
package app.util2

import java.util.RandomAccess

class ObjectList : RandomAccess {
    var elements: Array<Any?> = arrayOfNulls<Any>(0)
    var size = 0

    /**
     * Holds the list view wrapper
     */
    var listView: ObjectListView? = null

    fun insertAt(index: Int, element: Any?) {
        // elements is read into a only after this call, because growing replaces the array.
        ensureCapacity(size + 1)
        val a = elements
        if (index != size) {
            // Example: [x, y, z] with insertAt(1, w) moves y and z to slots 2 and 3, then writes
            // w, giving [x, w, y, z].
            elements.copyInto(
                a,
                destinationOffset = index + 1,
                startIndex = index,
                endIndex = size
            )
        }
        a[index] = element
        size++
    }

    fun append(element: Any?) {
        ensureCapacity(size + 1)
        val a = elements
        a[size] = element
        size++
    }

    fun insertAllFrom(index: Int, other: ObjectList) {
        if (other.isEmpty()) return  // Nothing to append
        val min = other.size + size
        ensureCapacity(min)
        val a = elements
        if (index != size) {
            // Example: [a, b] with other [c, d] at index 1 moves b to slot 3, then copies c and d
            // into slots 1 and 2, giving [a, c, d, b].
            elements.copyInto(
                a,
                destinationOffset = other.size + index,
                startIndex = index,
                endIndex = size
            )
        }
        other.elements.copyInto(
            a,
            destinationOffset = index,
            startIndex = 0,
            endIndex = other.size
        )
        size += other.size
    }

    fun insertAllCollection(index: Int, elements: Collection<Any?>): Boolean {
        // Returns false only for an empty collection.
        if (elements.isEmpty()) return false // Nothing to append
        val oldSize = size
        ensureCapacity(oldSize + elements.size)
        val a = this.elements
        if (index != size) {
            this.elements.copyInto(
                a,
                destinationOffset = index + elements.size,
                startIndex = index,
                endIndex = size
            )
        }
        elements.forEachIndexed { i, element -> a[i + index] = element }
        size = oldSize + elements.size
        return true
    }

    fun asList(): MutableList<Any?> {
        return listView ?: ObjectListView(this).also { listView = it }
    }

    fun clear() {
        val a = elements
        // Capacity stays the same; only the used slots are nulled.
        for (i in size - 1 downTo 0) a[i] = null
        size = 0
    }

    fun contains(element: Any?): Boolean {
        for (i in 0..<size) if (elements[i] == element) return true
        return false
    }

    fun ensureCapacity(minCapacity: Int) {
        val a = elements
        if (a.size < minCapacity) {
            // Example: capacity 4 needing 5 grows to 8, and capacity 0 needing 1 grows to 1, since
            // doubling zero stays zero.
            val newCapacity = maxOf(minCapacity, a.size * 2) // Grow by 2x
            elements = a.copyOf(newCapacity)
        }
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    val isNotEmpty: Boolean
        get() = size != 0

    fun remove(element: Any?): Boolean {
        var index = -1
        // Only the first equal element is removed.
        for (i in 0..<size) if (element == elements[i]) {
            index = i
            break
        }
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? {
        val a = elements
        val removed = a[index]
        if (index != size - 1) elements.copyInto(
            a,
            destinationOffset = index,
            startIndex = index + 1,
            endIndex = size
        )
        a[--size] = null
        return removed
    }

    fun removeRange(fromIndex: Int, toIndex: Int) {
        if (toIndex <= fromIndex) return
        if (toIndex < size) {
            val a = elements
            elements.copyInto(a, destinationOffset = fromIndex, startIndex = toIndex, endIndex = size)
        }
        val newSize = size - (toIndex - fromIndex)
        // Example: with size 5, removeRange(1, 3) copies slots 3 and 4 to 1 and 2, then nulls 3
        // and 4 and sets size to 3.
        if (newSize <= size - 1) for (i in newSize..<size) elements[i] = null
        size = newSize
    }
}
