/*
 * Starts eight sibling coroutines in the given scope, one for each state stream of the screen, so
 * each one collects on its own and all of them stop when that scope is cancelled. invoke returns
 * right after launching them.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserverStateChildren(
    private val fragment: JalriLioFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { observeBanner(fragment) }
        scope.launch { observeDrawState(fragment) }
        scope.launch { observeEffectState(fragment) }
        scope.launch { observeImageList(fragment) }
        scope.launch { ImageObserver(fragment).observe() }
        scope.launch { LockObserver(fragment).observe() }
        scope.launch { EnabledObserver(fragment).observe() }
        scope.launch { ShowBannerCollector(fragment).invoke() }
    }
}
