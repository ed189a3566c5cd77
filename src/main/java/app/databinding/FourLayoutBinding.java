package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.g_2;

/**
 * Base for three LinearLayouts, an image and a divider. It declares no local fields.
 */
public abstract class FourLayoutBinding extends g_2 {

  public static final int LOCAL_FIELD_COUNT;

  public final View dividerView;

  public final ImageView imageView;

  public final LinearLayout linearLayoutOne;

  public final LinearLayout linearLayoutThree;

  public final LinearLayout linearLayoutTwo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Takes the layouts in the order one, two, three, then the image and the divider, which differs
   * from the field order.
   */
  public FourLayoutBinding(View root, LinearLayout linearLayoutOne, LinearLayout linearLayoutTwo,
      LinearLayout linearLayoutThree, ImageView imageView, View dividerView) {
    super(root, 0, null);
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.imageView = imageView;
    this.dividerView = dividerView;
  }

}
