/*
 * Abstract holder for three LinearLayouts, an ImageView and a divider View, passed in by a
 * subclass that has already found them. It registers no local fields with ViewDataBinding and
 * offers a static inflate for its item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FourLayoutBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final View dividerView;

  public final ImageView imageView;

  public final LinearLayout linearLayoutOne;

  public final LinearLayout linearLayoutThree;

  public final LinearLayout linearLayoutTwo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public FourLayoutBinding(View root, LinearLayout linearLayoutOne, LinearLayout linearLayoutTwo,
      LinearLayout linearLayoutThree, ImageView imageView, View dividerView) {
    // The 0 matches LOCAL_FIELD_COUNT, so ViewDataBinding sets up no observed-field slots.
    super(root, 0, null);
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.imageView = imageView;
    this.dividerView = dividerView;
  }

  /**
   * Inflates layout item_image_with_draw_option and binds it through the data-binding mapper.
   */
  public static FourLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The null last argument means no binding component is supplied.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_with_draw_option, root, attachToRoot, null);
  }
}
