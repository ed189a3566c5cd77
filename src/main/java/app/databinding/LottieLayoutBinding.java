/*
 * View binding for a layout whose root holds a LottieAnimationView with id loading. bind() checks
 * that this child exists and wraps the root. getRoot() casts the stored root according to index.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import app.R;

public final class LottieLayoutBinding implements ViewBinding {
    public final int index;
    public final ViewGroup rootView;

    public LottieLayoutBinding(ViewGroup rootView, int i) {
        this.index = i;
        this.rootView = rootView;
    }

    public static LottieLayoutBinding bind(View rootView) {
        // The cast runs before the check, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view error.
        LinearLayout rootView_ = (LinearLayout) rootView;
        if ((LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.loading) == null) {
            String string = rootView.getResources().getResourceName(R.id.loading);
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        }
        return new LottieLayoutBinding(rootView_, 0);
    }

    @Override
    public final View getRoot() {
        // bind() always stores 0. Any index other than 0 or 1 needs a FrameLayout root.
        switch (this.index) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

}
