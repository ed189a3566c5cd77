package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.RootBinding;

public final class LinearRootHolder implements RootBinding {
  public final int variant;

  public final LinearLayout rootView;

  public final TextView textView;

  public final ImageView imageView;

  public LinearRootHolder(LinearLayout rootView, TextView textView, ImageView imageView,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so variant never changes the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
