/*
 * Wraps a single ConstraintLayout root as a view binding with no child views, and builds one from
 * a fixed layout through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRootBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;

  public final ConstraintLayout rootLayout;

  /**
   * getRoot() returns rootLayout for every layoutType, so this value does not change which view comes
   * back.
   */
  public SimpleRootBinding(ConstraintLayout rootLayout, int layoutType) {
    this.layoutType = layoutType;
    this.rootLayout = rootLayout;
  }

  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0: return rootLayout;
      case 1: return rootLayout;
      case 2: return rootLayout;
      case 3: return rootLayout;
      default: return rootLayout;
    }
  }

  public static SimpleRootBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the caller
    // must add the returned root itself.
    View root = inflater.inflate(2131558609, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to ConstraintLayout, so a layout with another root type fails here with
    // ClassCastException; layoutType is fixed at 3.
    return new SimpleRootBinding((ConstraintLayout) root, 3);
  }

}
