package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.g_2;

/**
 * Base for bindings with two image views. It passes 0 local fields and no component upward.
 */
public abstract class TwoImageBinding extends g_2 {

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

}
