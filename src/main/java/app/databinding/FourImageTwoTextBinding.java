/*
 * Holds four image views and two text views of a data-bound layout for a subclass that finds them,
 * and offers an inflate entry point for item_anime_image_group.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FourImageTwoTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final ImageView imageD;

  public final TextView textA;

  public final TextView textB;

  static {
    NONE = 0;
  }

  public FourImageTwoTextBinding(View root, ImageView imageA, ImageView imageB, ImageView imageC,
      ImageView imageD, TextView textA, TextView textB) {
    super(root, 0, null);
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.textA = textA;
    this.textB = textB;
  }

  /**
   * Inflates layout item_anime_image_group and binds it through the data-binding mapper.
   */
  public static FourImageTwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns a generic type, so the binding created for this layout is cast to
    // FourImageTwoTextBinding here and must be that class or a subclass.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_anime_image_group, root, attachToRoot, null);
  }
}
