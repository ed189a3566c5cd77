package com.example.dr1_draw_sketch.screen.pickimage;

import com.example.dr1_draw_sketch.R;

import databinding.ArrowLayoutBinding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Shows and animates the arrow when it is gone; otherwise closes the dropdown.
 */
public final class RotateArrowClickListener implements View.OnClickListener {
    public final ArrowLayoutBinding arrowView;
    public final PickImageFragment fragment;

    public RotateArrowClickListener(ArrowLayoutBinding arrowView, PickImageFragment fragment) {
        this.arrowView = arrowView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE; an INVISIBLE arrow counts as shown here and goes to hideDropdown.
        if (arrowView.arrowImage.getVisibility() == 8) {
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotate_arrow);
            // The writes go through fragment.binding, not arrowView, and null-check it each time,
            // so a destroyed view skips them silently.
            ArrowLayoutBinding binding1 = (ArrowLayoutBinding) fragment.binding;
            if (binding1 != null) {
                View arrow = binding1.arrowImage;
                if (arrow != null) {
                    // 0 is View.VISIBLE.
                    arrow.setVisibility(0);
                }
            }
            ArrowLayoutBinding binding2 = (ArrowLayoutBinding) fragment.binding;
            if (binding2 != null) {
                View arrow = binding2.arrowImage;
                if (arrow != null) {
                    arrow.setAnimation(animation);
                }
            }
            // The rotation is configured here but never started.
            Animation rotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // Half-turn about the arrow's centre over 200 ms at constant speed, keeping the final
            // angle.
            rotateAnimation.setDuration(200L);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            return;
        }
        fragment.hideDropdown();
    }
}
