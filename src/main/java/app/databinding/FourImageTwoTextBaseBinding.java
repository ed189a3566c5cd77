/*
 * Holds four image views and two text views of a data-bound layout, exposing each image under two
 * names, and inflates item_anime_image_group_dark. A subclass finds the views and passes them to
 * the constructor, which only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FourImageTwoTextBaseBinding extends androidx.databinding.ViewDataBinding {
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

  /** The album adapter reads the four images under these names. */
  public final ImageView ivImage1;
  public final ImageView ivImage2;
  public final ImageView ivImage3;
  public final ImageView ivImage4;

  public FourImageTwoTextBaseBinding(View root, ImageView imageA, ImageView imageB,
      ImageView imageC, ImageView imageD, TextView textA, TextView textB) {
    super(root, 0, null);
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.textA = textA;
    this.textB = textB;
    // ivImage1 to ivImage4 alias imageA to imageD in that order. Each pair refers to one view
    // object, so a change through either name reaches the same view.
    this.ivImage1 = imageA;
    this.ivImage2 = imageB;
    this.ivImage3 = imageC;
    this.ivImage4 = imageD;
  }

  /**
   * Inflates layout item_anime_image_group_dark and binds it through the data-binding mapper.
   */
  public static FourImageTwoTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_anime_image_group_dark, root, attachToRoot, null);
  }
}
