/*
 * Presents a read-only window onto source that stores only the offsets and reads elements from
 * source through them.
 */
package app.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.b_2
import com.google.common.util.concurrent.e_2
import kotlin.collections.AbstractList

class ImmutableListSlice<out E>(
    private val source: b_2<E>,
    private val fromIndex: Int,
    toIndex: Int,
) : AbstractList<E>() {
    init {
        e_2.e(fromIndex, toIndex, source.a())
    }

    /**
     * The size is fixed at construction; for example, fromIndex 2 and toIndex 5 give a size of 3.
     */
    override val size: Int = toIndex - fromIndex

    override fun get(index: Int): E {
        e_2.c(index, size)
        return source[fromIndex + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        e_2.e(fromIndex, toIndex, size)
        // Nested slices point at the original source with the offsets added, so a slice starting
        // at 2, sliced with (1, 3), reads source positions 3 and 4.
        return ImmutableListSlice(source, fromIndex + this.fromIndex, toIndex + this.fromIndex)
    }
}
