/*
 * Binds layout view_category_filter_new, whose root is a ConstraintLayout, and exposes only its
 * category RecyclerView. The inflate overloads inflate that layout detached, attach it to the
 * parent when asked and hand the root to bind. bind requires four views to exist: the label, the
 * list, the view-all text and the continue text. It keeps only categoryList; the other three are
 * checked and then dropped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout view_category_filter_new: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentOnboarding3Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView categoryList;

  /**
   * This constructor is public, so a caller can wrap a root and list it already holds without
   * going through the four-view check in bind.
   */
  public FragmentOnboarding3Binding(ConstraintLayout rootView, RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboarding3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static FragmentOnboarding3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_category_filter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboarding3Binding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.backLabelTurnLeft;
      TextView backLabelTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (backLabelTurnLeft == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.viewAllOnboarding;
      TextView viewAllOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewAllOnboarding == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // Only the list reaches the binding, yet a layout that lacks any of the three text views
      // still fails above with the missing id named.
      return new FragmentOnboarding3Binding((ConstraintLayout) rootView, categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
