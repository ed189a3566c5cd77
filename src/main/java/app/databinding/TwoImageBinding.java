/*
 * Abstract holder for two ImageViews supplied by a subclass, with a static inflate for its item
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ImageView imageViewOne;

  public final ImageView imageViewTwo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TwoImageBinding(View root, ImageView imageViewOne, ImageView imageViewTwo) {
    super(root, 0, null);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
  }

  /**
   * Inflates layout item_image_explore_short and binds it through the data-binding mapper.
   */
  public static TwoImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The generic result of inflateInternal is cast to TwoImageBinding on return, so the layout
    // must bind to a TwoImageBinding subclass, or the cast throws ClassCastException.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_explore_short, root, attachToRoot, null);
  }
}
