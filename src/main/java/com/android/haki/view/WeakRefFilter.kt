package com.android.haki.view

import java.lang.ref.WeakReference

// Matches weak references that point to the given layout or have been cleared.
class WeakRefFilter(private val layout: ShimmerLayout, private val kind: Int) : (Any?) -> Any? {

    /**
     * Returns a Boolean. The entry must be a WeakReference or the cast throws. Both kinds test the
     * same thing.
     */
    override fun invoke(entry: Any?): Any? {
        val ref = entry as WeakReference<*>
        return when (kind) {
            0 -> (ref.get() == layout) || (ref.get() == null)
            else -> (ref.get() == layout) || (ref.get() == null)
        }
    }

}
