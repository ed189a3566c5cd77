/*
 * Abstract holder for two ImageViews, a LinearLayout and a VideoView supplied by a subclass
 * constructor, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoLayoutBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final ImageView imageViewOne;

  public final ImageView imageViewTwo;

  public final LinearLayout linearLayout;

  public final VideoView videoView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public VideoLayoutBinding(View root, ImageView imageViewOne, ImageView imageViewTwo,
      LinearLayout linearLayout, VideoView videoView) {
    // Stores the four views as given, in argument order: subclasses must pass the two image views
    // first, then the layout, then the video view.
    super(root, 0, null);
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.linearLayout = linearLayout;
    this.videoView = videoView;
  }

}
