/*
 * Acts as a two-argument predicate that returns true only when the first and second arguments
 * equal, in that order, the two descriptors given at construction.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.j

class DescriptorPairMatcher(
    private val firstDescriptor: b_2,
    private val secondDescriptor: b_2
) : (j?, j?) -> Boolean {
    override fun invoke(first: j?, second: j?): Boolean {
        // Check if the pair matches exactly
        if (first == firstDescriptor && second == secondDescriptor) {
            return true
        }

        return false
    }
}
