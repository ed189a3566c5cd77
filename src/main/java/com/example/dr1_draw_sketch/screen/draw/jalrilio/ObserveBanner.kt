/*
 * Passes each banner value from the view model to a new StateObserver made for the fragment.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeBanner(fragment: JalriLioFragment) {
    fragment.viewModel.banner
        .collectLatest { StateObserver(fragment).onState(it) }
}
