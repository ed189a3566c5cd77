/*
 * Binds the list item layout item_edit, a FrameLayout root containing a LinearLayout and an
 * ImageView. The inflate overloads inflate it detached, add it to the parent when asked and pass
 * the root to bind. bind finds both views or throws, naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout item_edit: holds the root and the views the screen reads, looked up by id.
 */
public final class ItemEditBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout layoutItem;

  public final ImageView tvThumbnail;

  private ItemEditBinding(FrameLayout rootView, LinearLayout layoutItem, ImageView tvThumbnail) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvThumbnail = tvThumbnail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflated root unless attachToParent is true,
   * when the root is also added to it; a null parent in that case throws.
   */
  public static ItemEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEditBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.layoutItem;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvThumbnail;
      ImageView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new ItemEditBinding((FrameLayout) rootView, layoutItem, tvThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
