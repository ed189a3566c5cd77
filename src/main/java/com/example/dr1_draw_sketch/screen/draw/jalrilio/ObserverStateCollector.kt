/*
 * Runs the child observers each time the view lifecycle reaches STARTED, cancels them when it
 * drops below STARTED, and launches them again on the next start.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ObserverStateCollector(
    private val fragment: JalriLioFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ObserverStateChildren(
                fragment
            ).invoke(this)
        }
    }
}
