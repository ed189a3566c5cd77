/*
 * Toggles the pick-image dropdown from the arrow button. Opening shows the dropdown layout with
 * the rotate_arrow animation and turns the arrow half a turn; closing is delegated to the
 * fragment's hideDropdown. The visibility test reads the binding captured at construction, while
 * the show steps re-read the fragment's current binding and skip when it is null.
 */
package com.example.dr1_draw_sketch.screen.pickimage;

import com.example.dr1_draw_sketch.R;

import databinding.FragmentPickImageBinding;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Shows and animates the dropdown when it is gone; otherwise closes it.
 */
public final class RotateArrowClickListener implements View.OnClickListener {
    public final FragmentPickImageBinding arrowView;
    public final PickImageFragment fragment;

    public RotateArrowClickListener(FragmentPickImageBinding arrowView, PickImageFragment fragment) {
        this.arrowView = arrowView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // An INVISIBLE dropdown counts as shown here and goes to hideDropdown.
        if (arrowView.layoutDropDown.getVisibility() == View.GONE) {
            // The animation is loaded from the fragment's wrapped context before any view changes.
            // It is attached to the dropdown with setAnimation rather than started directly.
            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotate_arrow);
            FragmentPickImageBinding binding1 = (FragmentPickImageBinding) fragment.getBinding();
            if (binding1 != null) {
                View arrow = binding1.layoutDropDown;
                if (arrow != null) {
                    arrow.setVisibility(View.VISIBLE);
                }
            }
            FragmentPickImageBinding binding2 = (FragmentPickImageBinding) fragment.getBinding();
            if (binding2 != null) {
                View arrow = binding2.layoutDropDown;
                if (arrow != null) {
                    arrow.setAnimation(animation);
                }
            }
            // The rotation is configured here and started on the arrow.
            Animation rotateAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200L);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            arrowView.imgArrow.startAnimation(rotateAnimation);
            return;
        }
        // This class plays no animation on closing; everything for the closed state is left to
        // hideDropdown.
        fragment.hideDropdown();
    }
}
