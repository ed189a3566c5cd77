/*
 * Listener that, when an animation ends, starts this.animation again on one divider view of a data
 * binding, with viewKind choosing the view; its start and repeat callbacks do nothing for any
 * kind. Kind 0 reads the binding as InputAdBindingBase and every other kind reads it as
 * FourLayoutBinding, so a binding of the other type throws ClassCastException at the first end.
 */
package com.example.dr1_draw_sketch.screen.ai_generate;

import app.databinding.FourLayoutBinding;
import app.databinding.InputAdBindingBase;

import android.view.animation.Animation;

import androidx.databinding.ViewDataBinding;

public final class AiGenerateAnimationListener implements Animation.AnimationListener {
    public final int viewKind;
    public final ViewDataBinding binding;
    public final Animation animation;

    public AiGenerateAnimationListener(ViewDataBinding binding, Animation animation, int viewKind) {
        this.viewKind = viewKind;
        this.binding = binding;
        this.animation = animation;
    }

    private final void onAnimationPrepare(Animation animation){
        int viewKind = this.viewKind;
    }
    private final void onAnimationCancel(Animation animation){
        int viewKind = this.viewKind;
    }
    public @Override void onAnimationStart(Animation animation){
        switch (this.viewKind) {
            case 0: break;
            case 1: break;
            case 2: break;
            default: break;
        };
    }
    /**
     * If this listener is set on the same animation it restarts, each end begins a new run, so the
     * animation loops until the listener is removed or the view stops it.
     */
    public @Override void onAnimationEnd(Animation animation){
        // Restarts the animation on the view that belongs to this listener's binding.
        switch (this.viewKind) {
            case 0:
                ((InputAdBindingBase)this.binding).divider.startAnimation(this.animation);
                return;
            default:
                ((FourLayoutBinding)this.binding).dividerView.startAnimation(this.animation);
                return;
        }
    }
    public @Override void onAnimationRepeat(Animation animation){
        switch (this.viewKind) {
            case 0: break;
            case 1: break;
            case 2: break;
            default: break;
        };
    }
    private final void onAnimationFinish(Animation animation){
        int viewKind = this.viewKind;
    }
    private final void onAnimationReset(Animation animation){
        int viewKind = this.viewKind;
    }
}
