package com.android.haki.view

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.listeners.DispatchAnimatorListener
import java.lang.ref.WeakReference

/**
 * One animator drives every ShimmerLayout: it moves progress from 0 to 1 and redraws the shown
 * layouts (DispatchAnimatorListener kind 2). It runs while at least one layout shimmers.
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
                addUpdateListener(DispatchAnimatorListener(this@ShimmerController, 2))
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
