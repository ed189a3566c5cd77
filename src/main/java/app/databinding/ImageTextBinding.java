package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Both view fields are final, so a subclass must pass the image and title views to this
 * constructor.
 */
public abstract class ImageTextBinding extends androidx.databinding.g_2 {
  public static final int NONE;

  /** The view containing the image. */
  public final ImageView image;

  /** The view containing the title. */
  public final TextView title;

  static {
    NONE = 0;
  }

  public ImageTextBinding(View root, ImageView image, TextView title) {
    super(root, 0, null);
    this.image = image;
    this.title = title;
  }
}
