/*
 * Abstract holder for two ImageViews that a subclass finds and passes in; it registers no observed
 * fields with ViewDataBinding, matching LOCAL_FIELD_COUNT of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleImagePairBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;
  // views
  public final ImageView imageViewOne;
  public final ImageView imageViewTwo;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public SingleImagePairBinding(View root, ImageView imageViewOne, ImageView imageViewTwo) {
    super(root, 0, null);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
  }
}
