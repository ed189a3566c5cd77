/*
 * Holds typed references to the editor screen's views, so callers reach them as fields instead of
 * looking them up. A concrete subclass resolves each view and passes it to the single constructor.
 * The constructor stores each argument in a final field of the same name, and it stores
 * previewImage a second time as ivImage. No binding logic lives here; the class only fixes which
 * view objects the fields refer to for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.google.android.material.slider.Slider;

/**
 * Binds views for the editor screen layout.
 */
public abstract class AbstractEditorBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 once in the static block below; being static final, it cannot change afterwards.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The same object as ivImage, since the constructor assigns one argument to both. If the
     * constructor were changed to assign different arguments, the two names would refer to
     * different views.
     */
    public final RotateScaleZoomTranslateImageView previewImage;

    /**
     * Camera preview view.
     */
    public final PreviewView cameraPreview;

    /**
     * The constructor takes these two as its first two view arguments, top before bottom.
     */
    public final HakiAdView topAdView;
    public final HakiAdView bottomAdView;

    public final TextView headerText;
    public final ImageView closeImage;
    public final ImageView shareImage;
    public final ImageView settingsImage;

    public final FrameLayout frameLayout;
    public final LinearLayout toolbarLayout;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout drawLayout;
    public final ConstraintLayout sideLayout;
    public final ConstraintLayout rootLayout;

    public final Slider zoomSlider;
    public final ImageView undoImage;
    public final ImageView redoImage;
    public final ImageView clearImage;

    public final RecyclerView toolList;
    public final ProgressBar loadingBar;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView nameText;
    public final TextView detailText;
    public final TextView captionText;
    public final TextView tipText;
    public final TextView footerText;

    public final TextView countText;
    public final ImageView helpImage;

    public final LinearLayout colorLayout;
    public final LinearLayout brushLayout;
    public final LinearLayout sizeLayout;
    public final LinearLayout opacityLayout;
    public final LinearLayout lineLayout;

    public final ImageView menuImage;
    /** The screen helpers read previewImage under this name too. */
    public final RotateScaleZoomTranslateImageView ivImage;
    public final ImageView searchImage;

    /**
     * Subclasses pass views purely by position, and many neighbouring parameters share a type
     * (runs of TextView, ImageView and LinearLayout). A swapped argument therefore still compiles
     * and silently binds the wrong view. The parameter order here differs from the field
     * declaration order, so check against this list, not the fields. Arguments are stored without
     * null checks, and every field is final, so the references cannot change after this
     * constructor returns.
     */
    public AbstractEditorBinding(View root,
            HakiAdView topAdView, HakiAdView bottomAdView, FrameLayout frameLayout,
            TextView headerText, ImageView closeImage, ImageView shareImage, ImageView settingsImage, TextView countText,
            ImageView helpImage, ImageView menuImage, RotateScaleZoomTranslateImageView previewImage,
            ImageView undoImage, ImageView redoImage, ImageView clearImage, LinearLayout toolbarLayout,
            LinearLayout bottomLayout, ConstraintLayout drawLayout, ConstraintLayout sideLayout,
            LinearLayout colorLayout, LinearLayout brushLayout, LinearLayout sizeLayout, LinearLayout opacityLayout,
            LinearLayout lineLayout, ConstraintLayout rootLayout, PreviewView cameraPreview, ProgressBar loadingBar,
            RecyclerView toolList, Slider zoomSlider, TextView titleText, TextView subtitleText, TextView statusText,
            TextView hintText, ImageView searchImage, TextView detailText, TextView captionText, TextView tipText,
            TextView labelText, TextView valueText, TextView nameText, TextView footerText) {
        // Fixes the two extra base-class arguments at 0 and null, the slots AbstractRootBinding
        // names localFieldCount and component, so subclasses of this class cannot vary them.
        super(root, 0, null);
        this.topAdView = topAdView;
        this.bottomAdView = bottomAdView;
        this.frameLayout = frameLayout;
        this.headerText = headerText;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.settingsImage = settingsImage;
        this.countText = countText;
        this.helpImage = helpImage;
        this.menuImage = menuImage;
        this.previewImage = previewImage;
        // Same reference as previewImage above, not a second view.
        this.ivImage = previewImage;
        this.undoImage = undoImage;
        this.redoImage = redoImage;
        this.clearImage = clearImage;
        this.toolbarLayout = toolbarLayout;
        this.bottomLayout = bottomLayout;
        this.drawLayout = drawLayout;
        this.sideLayout = sideLayout;
        this.colorLayout = colorLayout;
        this.brushLayout = brushLayout;
        this.sizeLayout = sizeLayout;
        this.opacityLayout = opacityLayout;
        this.lineLayout = lineLayout;
        this.rootLayout = rootLayout;
        this.cameraPreview = cameraPreview;
        this.loadingBar = loadingBar;
        this.toolList = toolList;
        this.zoomSlider = zoomSlider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.searchImage = searchImage;
        this.detailText = detailText;
        this.captionText = captionText;
        this.tipText = tipText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.nameText = nameText;
        this.footerText = footerText;
    }
}
