package com.example.dr1_draw_sketch.screen.draw.jalrilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserverStateChildren(
    private val fragment: JalriLioFragment
) {

    /**
     * Starts each observer as its own child of scope, so one collector never blocks another. All
     * of them stop when scope is cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { ObserverStage1(fragment).invoke() }
        scope.launch { ObserverStage2(fragment).invoke() }
        scope.launch { ObserverStage3(fragment).invoke() }
        scope.launch { ObserverStage4(fragment).invoke() }
        scope.launch { ObserverStage5(fragment).invoke() }
        scope.launch { ObserverStage6(fragment).invoke() }
        scope.launch { ObserverStage7(fragment).invoke() }
        scope.launch { ShowBannerCollector(fragment).invoke() }
    }
}
