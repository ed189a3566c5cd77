/*
 * Exposes layout fragment_draw_paper through the views held by AbstractHomeBinding, plus seven
 * fields the screen reads under its own names. inflate goes through
 * ViewDataBinding.inflateInternal, which runs a subclass constructor that must call this one. That
 * constructor sets the seven fields from the base fields after super returns.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractHomeBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;

/**
 * Binding of layout fragment_draw_paper as the screen sees it; AdScreenBinding is the concrete class the mapper makes.
 * The screen reads some views under its own names; those fields hold the same views as the base fields.
 */
public abstract class FragmentDrawPaperBinding extends AbstractHomeBinding {
    /**
     * Each field here is a copy of a base field's reference taken once in the constructor;
     * assigning the base field later would not change these.
     */
    public final RotateScaleZoomTranslateImageView ivImage;
    public final ImageView flipImage;
    public final ImageView ivFinish;
    public final ImageView lockImage;
    public final ImageView moreImage;
    public final ConstraintLayout llMoreImage;
    public final ConstraintLayout llChooseImageGallery;

    /**
     * The constructor body reads iconImage and emptyImage, base field names that differ from the
     * parameter names, so which argument ends up in ivFinish and moreImage depends on how
     * AbstractHomeBinding assigns them.
     */
    protected FragmentDrawPaperBinding(View root, HakiAdView adView, TextView titleText, ImageView icon, ImageView closeImage, ImageView backImage, ImageView thumbImage, ImageView shareImage, RotateScaleZoomTranslateImageView zoomImage, ImageView playImage, ImageView nextImage, ImageView prevImage, LinearLayout footerLayout, ConstraintLayout contentLayout, ConstraintLayout headerLayout, RecyclerView listView, ImageView imageView) {
        super(root, adView, titleText, icon, closeImage, backImage, thumbImage, shareImage, zoomImage, playImage, nextImage, prevImage, footerLayout, contentLayout, headerLayout, listView, imageView);
        // ivImage keeps the RotateScaleZoomTranslateImageView type of zoomImage, so the screen can
        // use that view's own methods without a cast.
        this.ivImage = this.zoomImage;
        this.flipImage = this.backImage;
        this.ivFinish = this.iconImage;
        this.lockImage = this.thumbImage;
        this.moreImage = this.emptyImage;
        // llMoreImage and llChooseImageGallery are ConstraintLayouts taken from contentLayout and
        // headerLayout.
        this.llMoreImage = this.contentLayout;
        this.llChooseImageGallery = this.headerLayout;
    }

    public static FragmentDrawPaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDrawPaperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null component selects the default binding component; the generic result is cast to
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_draw_paper, root, attachToRoot, null);
    }
}
