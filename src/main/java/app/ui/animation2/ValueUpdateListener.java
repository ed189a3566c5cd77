/*
 * Forwards each ValueAnimator frame to a CurveAnimator by passing the current animated value and
 * the value fixed at construction to update.
 */
package app.ui.animation2;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CurveAnimator curveAnimator;
    public final float value;

    public ValueUpdateListener(CurveAnimator curveAnimator, float value) {
        this.curveAnimator = curveAnimator;
        this.value = value;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that produces Float values; any other value type throws
        // ClassCastException here.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        curveAnimator.update(animatedValue, value);
    }
}
