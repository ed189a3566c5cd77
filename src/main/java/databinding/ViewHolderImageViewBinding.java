/*
 * Binds layout view_holder_image_view to typed fields: a ConstraintLayout root with one ImageView
 * and two TextViews, label and secondary. inflate produces the view detached and optionally adds
 * it to the parent, then bind looks up image, label and secondary in that order. The binding
 * exists only when all three are found. The first missing id ends the lookup with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout view_holder_image_view: holds the root and the views the screen reads, looked up by id.
 */
public final class ViewHolderImageViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView label;

  public final TextView secondary;

  private ViewHolderImageViewBinding(ConstraintLayout rootView, ImageView image, TextView label, TextView secondary) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.secondary = secondary;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHolderImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  public static ViewHolderImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewHolderImageViewBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // If label is missing, secondary is never looked up and the message names label.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // getRoot returns this same ConstraintLayout, so the cast also fails fast here if the root
      // is a different view type.
      return new ViewHolderImageViewBinding((ConstraintLayout) rootView, image, label, secondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
