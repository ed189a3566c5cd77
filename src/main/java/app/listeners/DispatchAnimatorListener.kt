/*
 * Applies each animation frame to one of seven per-kind updates, with `kind` fixed at construction
 * and `target` cast to the type that kind expects. Most kinds push a Float fraction into a view,
 * drawable or controller and then redraw; the default kind resizes a view by an Int height. If a
 * kind is paired with the wrong target type, the first frame fails with a ClassCastException.
 */
package app.listeners

import android.animation.ValueAnimator
import android.graphics.Rect
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.android.haki.feedback.view.ExpandableTextView
import com.android.haki.view.ShimmerController
import com.android.haki.view.ShimmerLayout
import app.camera.ScreenFlashView
import app.overlay.FlashOverlay
import app.playercontrols.AnimatedRing
import app.util.ContextUtils
import java.lang.ref.WeakReference

/**
 * An [android.animation.ValueAnimator.AnimatorUpdateListener] that runs one of several actions,
 * chosen by [kind], on [target].
 */
class DispatchAnimatorListener(
    val target: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Most branches read `animatedValue` as a Float, but the default branch reads it as an Int, so
     * the animator driving each kind must produce the matching value type.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val adapter = target as AlbumAdapter
                val value = animation.animatedValue as Float
                adapter.iconView.alpha = value
            }
            1 -> {
                val drawable = target as LottieDrawable
                val updates = drawable.M
                // A null `M` counts as AUTOMATIC, so only an explicit ENABLED takes the
                // `invalidateSelf` path.
                if ((updates ?: AsyncUpdates.AUTOMATIC) == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.p?.q(drawable.b.a())
                }
            }
            2 -> {
                val value = animation.animatedValue as Float
                val controller = target as ShimmerController
                controller.progress = value
                val iterator = controller.layouts.iterator()
                while (iterator.hasNext()) {
                    // Each entry is unwrapped from a WeakReference; a null result means the layout
                    // has been collected.
                    val layout = (iterator.next() as WeakReference<*>).get() as ShimmerLayout?
                    if (layout != null) {
                        // Visible layouts redraw with the new progress, while hidden ones stop
                        // shimmering but stay in the list.
                        if (layout.isShown) {
                            layout.invalidate()
                        } else {
                            layout.stopShimmer()
                        }
                    } else {
                        // Drop layouts that have been garbage collected.
                        iterator.remove()
                    }
                }
            }
            3 -> {
                val view = target as ScreenFlashView
                ContextUtils.logDebug(
                    "ScreenFlashView",
                    "animateToFullOpacity: value = " + (animation.animatedValue as Float),
                )
                view.alpha = animation.animatedValue as Float
            }
            4 -> {
                val overlay = target as FlashOverlay
                val value = animation.animatedValue as Float
                // Paint alpha runs from 0 to 255 while the value is a fraction: 0.5 gives 127.5,
                // which `toInt` truncates to 127.
                overlay.paint.setAlpha((255.0f * value).toInt())
                overlay.opacity = value
            }
            5 -> {
                val ring = target as AnimatedRing
                ring.progress = animation.animatedValue as Float
                // Only `dirtyRect` is invalidated, not the whole ring.
                ring.invalidate(ring.dirtyRect)
            }
            else -> {
                // Any kind other than 0 to 5 lands here.
                val height = animation.animatedValue as Int
                val view = target as ExpandableTextView
                view.layoutParams.height = height
                view.requestLayout()
                // The clip uses the new height rather than `view.height`, because `view.height`
                // keeps its old value until the requested layout pass runs.
                view.clipBounds = Rect(0, 0, view.width, height)
            }
        }
    }
}
