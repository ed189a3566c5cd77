package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Both view fields are final, so a subclass must pass the image and title views to this
 * constructor.
 */
public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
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

  /**
   * Inflates layout item_album_thumbnail and binds it through the data-binding mapper.
   */
  public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_album_thumbnail, root, attachToRoot, null);
  }
}
