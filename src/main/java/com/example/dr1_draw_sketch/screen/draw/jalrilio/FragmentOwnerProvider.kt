/*
 * Returns the same wrapped fragment, typed as Any, on every call.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

internal class FragmentOwnerProvider(
    private val fragment: JalriLioFragment
) : () -> Any {
    override fun invoke(): Any = fragment
}
