/*
 * Wraps an inflated overlay as a ViewBinding holding a root view, one content view and a
 * layoutKind number. inflate requires a ProgressBar child, keeps it as contentView and uses kind
 * 3. The six-argument constructor uses kind 0 with a LottieAnimationView as content. getRoot's
 * cast must match the root's real type, so the kind passed in has to fit the root given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressOverlayBinding implements androidx.viewbinding.ViewBinding {

    // Selects which layout type the root view is cast to.
    public final int layoutKind;
    public final View rootView;
    public final View contentView;

    public ProgressOverlayBinding(View rootView, View contentView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.contentView = contentView;
    }

    public static ProgressOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching, so the caller adds the root to viewGroup.
        View root = layoutInflater.inflate(2131558587, viewGroup, false);
        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362659);
        if (progressBar != null) {
            // Kind 3 makes getRoot cast rootView to FrameLayout, the same type cast here.
            return new ProgressOverlayBinding((FrameLayout) root, progressBar, 3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362659)));
    }

    @Override
    public final View getRoot() {
        // Example: kind 2 casts to LinearLayout; any value outside 0 to 4 falls through to
        // ImageView, so a root of another type throws ClassCastException there.
        switch (this.layoutKind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (FrameLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return (ImageView) this.rootView;
        }
    }

    public ProgressOverlayBinding(ConstraintLayout rootView, ImageView imageView, LottieAnimationView animationView, TextView firstText, TextView secondText, TextView thirdText) {
        // Kind 0 makes getRoot cast rootView back to ConstraintLayout.
        this.layoutKind = 0;
        this.rootView = rootView;
        this.contentView = animationView;
    }
}
