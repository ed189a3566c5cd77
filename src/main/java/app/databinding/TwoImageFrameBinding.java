package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.g_2;

/**
 * Base for bindings with two image views and no local fields. Subclasses supply both views.
 */
public abstract class TwoImageFrameBinding extends g_2 {

  public static final int LOCAL_FIELD_COUNT;

  public final ImageView imageViewOne;

  public final ImageView imageViewTwo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public TwoImageFrameBinding(View root, ImageView imageViewOne, ImageView imageViewTwo) {
    super(root, 0, null);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
  }

}
