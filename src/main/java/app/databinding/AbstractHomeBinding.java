/*
 * Holds typed references to the home screen's views, filled once by a subclass through the
 * constructor. Two parameters are stored under new names: icon becomes iconImage and imageView
 * becomes emptyImage. backgroundView has no parameter of its own; it is the root view handed to
 * the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;

/**
 * Binds views for the home screen layout.
 */
public abstract class AbstractHomeBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Ad view.
     */
    public final HakiAdView adView;

    public final TextView titleText;

    public final ImageView iconImage;

    public final ImageView shareImage;

    public final ImageView playImage;

    public final ImageView nextImage;

    public final ImageView prevImage;

    public final ImageView backImage;

    public final ImageView closeImage;

    public final ImageView thumbImage;

    /**
     * Zoom image view.
     */
    public final RotateScaleZoomTranslateImageView zoomImage;

    public final LinearLayout footerLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout headerLayout;

    /**
     * Main RecyclerView.
     */
    public final RecyclerView listView;
    public final ImageView emptyImage;

    /** The screen's root, whose background the light-screen colour is set on. */
    public final View backgroundView;

    /**
     * Arguments are matched by position and many neighbouring ones are ImageView, so a swap
     * compiles and binds the wrong view. The order here (closeImage before backImage, thumbImage
     * before shareImage) does not follow the field order, and nothing is null-checked.
     */
    public AbstractHomeBinding(View root, HakiAdView adView, TextView titleText, ImageView icon, ImageView closeImage, ImageView backImage, ImageView thumbImage, ImageView shareImage, RotateScaleZoomTranslateImageView zoomImage, ImageView playImage, ImageView nextImage, ImageView prevImage, LinearLayout footerLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, RecyclerView listView, ImageView imageView) {
        super(root, 0, null);
        this.adView = adView;
        this.titleText = titleText;
        this.iconImage = icon;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.thumbImage = thumbImage;
        this.shareImage = shareImage;
        this.zoomImage = zoomImage;
        this.playImage = playImage;
        this.nextImage = nextImage;
        this.prevImage = prevImage;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.emptyImage = imageView;
        // The root itself, so backgroundView and the binding's root are one view.
        this.backgroundView = root;
    }
}
