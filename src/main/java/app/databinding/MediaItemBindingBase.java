/*
 * Abstract data-binding base holding nine views supplied by a subclass constructor; three of them
 * are also reachable through alias fields that share the same references. The static inflate is
 * the other route to an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class MediaItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final ImageView backIcon;
    public final LinearLayout bottomBar;
    public final ImageView badgeIcon;
    public final ShapeableImageView avatarImage;
    public final ImageView shareButton;
    public final ImageView moreButton;
    public final ImageView likeButton;
    public final ShapeableImageView coverImage;
    public final LinearLayout topBar;

    /** The success header's views under the names its adapter reads: reference image, captured drawing, and the layout shown while nothing is captured. */
    public final ShapeableImageView ivImage;
    public final ShapeableImageView ivImageCapture;
    public final LinearLayout llEmptyCapture;

    /**
     * Parameter order differs from field order, starting with topBar and ending with bottomBar;
     * subclasses pass views in this order, and nothing is null-checked.
     */
    public MediaItemBindingBase(View view, LinearLayout topBar, ImageView backIcon, ShapeableImageView coverImage, ShapeableImageView avatarImage, ImageView badgeIcon, ImageView shareButton, ImageView likeButton, ImageView moreButton, LinearLayout bottomBar) {
        super(view, 0, null);
        this.topBar = topBar;
        this.backIcon = backIcon;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.shareButton = shareButton;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.bottomBar = bottomBar;
        // The aliases take the same parameters as coverImage, avatarImage and bottomBar, so each
        // alias and its primary field hold the same view, and a change through either name reaches
        // one object.
        this.ivImage = coverImage;
        this.ivImageCapture = avatarImage;
        this.llEmptyCapture = bottomBar;
    }

    /**
     * Inflates layout item_image_with_success and binds it through the data-binding mapper.
     */
    public static MediaItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_with_success, root, attachToRoot, null);
    }
}
