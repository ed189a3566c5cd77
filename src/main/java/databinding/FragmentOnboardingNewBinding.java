/*
 * Binds layout fragment_onboarding_new without reading any child view, so the binding holds only
 * the root ConstraintLayout. inflate inflates the layout detached, adds it to the parent when
 * asked, and bind wraps the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_onboarding_new: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentOnboardingNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentOnboardingNewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingNewBinding bind(View rootView) {
    // No id is looked up, so nothing can be missing; only the cast can fail, with
    // ClassCastException, if the root is another view type.
    return new FragmentOnboardingNewBinding((ConstraintLayout) rootView);
  }
}
