package com.example.dr1_draw_sketch.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Observe data when [Lifecycle.State.CREATED] otherwise cancel.
 * Use for consume coroutine data flow, with repeatOnLifecycle.
 */
internal suspend fun BaseViewHolder<*>.observe(block: suspend () -> Unit) {
    view.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.CREATED) {
        block()
    }
}
