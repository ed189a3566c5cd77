/*
 * Drives the visible state of an ExpandableTextView around an expand animation. Start shows the
 * view and, when animateAlpha is set, fades its alpha from 0 to 1. End returns the height to
 * WRAP_CONTENT and clears the clip bounds, while cancel only clears the clip.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.android.haki.feedback.view.ExpandableTextView

class ExpandAnimatorListener(val view: ExpandableTextView, val duration: Long) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // WRAP_CONTENT lets the view measure to its content once the animation is done, and
        // requestLayout makes that take effect.
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        view.requestLayout()
        view.clipBounds = null
    }

    override fun onAnimationCancel(animation: Animator) {
        // The height is left as it was at the moment of cancelling.
        view.clipBounds = null
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE

        // Fade the text in over the first half of the animation
        if (view.animateAlpha) {
            view.alpha = 0f
            // The integer division halves the time, so a duration of 300 gives a 150 ms fade and
            // 301 also gives 150 ms.
            view.animate()
                .alpha(1f)
                .setDuration(duration / 2)
                .start()
        } else {
            view.alpha = 1f
        }
    }
}
