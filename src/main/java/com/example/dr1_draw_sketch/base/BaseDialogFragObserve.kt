package com.example.dr1_draw_sketch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observe data when [Lifecycle.State.STARTED] otherwise cancel.
 * Use for consume coroutine data flow, with repeatOnLifecycle.
 */
internal suspend fun BaseDialogFrag<*>.observe(block: suspend () -> Unit) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        block()
    }
}
