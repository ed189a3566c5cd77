package com.android.haki.view

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import java.lang.ref.WeakReference

/**
 * One animator drives every ShimmerLayout: it moves progress from 0 to 1 and redraws the shown
 * layouts (the app.listeners.DispatchAnimatorListener kind 2 body). It runs while at least one layout shimmers.
 */
object ShimmerController {
    var progress = 0f
    val layouts = ArrayList<WeakReference<ShimmerLayout>>()
    private var animator: ValueAnimator? = null

    fun register(layout: ShimmerLayout) {
        layouts.removeAll { WeakRefFilter(layout, 0).invoke(it) as Boolean }
        layouts.add(WeakReference(layout))
        val running = animator
        if (running == null || !running.isRunning || running.duration != layout.shimmerDuration) {
            running?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = layout.shimmerDuration
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    // Progress is shared by every registered layout, so it is set once before the
                    // loop.
                    progress = value
                    // A copy, since stopShimmer unregisters the layout from the list being walked.
                    for (ref in layouts.toList()) {
                        val layout = ref.get()
                        if (layout != null) {
                            // Layouts that are no longer shown stop their shimmer instead of being
                            // redrawn.
                            if (layout.isShown) {
                                layout.invalidate()
                            } else {
                                layout.stopShimmer()
                            }
                        } else {
                            // Drop layouts that have been garbage collected.
                            layouts.remove(ref)
                        }
                    }
                }
                start()
            }
        }
    }

    fun unregister(layout: ShimmerLayout) {
        layouts.removeAll { WeakRefFilter(layout, 1).invoke(it) as Boolean }
        if (layouts.isEmpty()) {
            animator?.cancel()
            animator = null
        }
    }
}
