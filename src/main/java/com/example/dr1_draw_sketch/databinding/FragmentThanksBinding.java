/*
 * Inflates layout fragment_thanks and wraps its root; the layout's views are not bound by id, so
 * the binding holds only the root ConstraintLayout.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_thanks: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentThanksBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private FragmentThanksBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThanksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentThanksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentThanksBinding bind(View rootView) {
    // No lookups are done, so this never throws the missing-view exception; it fails with
    // ClassCastException only if rootView is not a ConstraintLayout.
    return new FragmentThanksBinding((ConstraintLayout) rootView);
  }
}
