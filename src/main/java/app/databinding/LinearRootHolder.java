/*
 * Wraps the views of item_album_small with view binding rather than data binding. inflate looks up
 * the text and thumbnail children by id, throws if either is absent, and stores both with the
 * LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearRootHolder implements ViewBinding {
  public final int variant;

  public final LinearLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  /** The adapter reads the same views under these names. */
  public final TextView tvName;
  public final ImageView ivThumbnail;

  public LinearRootHolder(LinearLayout rootView, TextView textView, ImageView imageView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.tvName = textView;
    this.ivThumbnail = imageView;
  }

  @Override
  public final View getRoot() {
    // Every variant returns rootView, so variant does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static LinearRootHolder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, and the root is already added when a lookup
    // below throws.
    View root = inflater.inflate(com.example.dr1_draw_sketch.R.layout.item_album_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = com.example.dr1_draw_sketch.R.id.tvName;
    TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (textView != null) {
      id = com.example.dr1_draw_sketch.R.id.ivThumbnail;
      ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (imageView != null) {
        return new LinearRootHolder((LinearLayout) root, textView, imageView, 0);
      }
    }
    // id holds the last id looked up, so the message names tvName when the text is missing and
    // ivThumbnail when only the image is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
