/*
 * Exposes layout fragment_draw_sketch through AbstractEditorBinding, which receives forty views
 * from the constructor. This class adds nineteen fields the screen reads under its own names. Each
 * one is copied from a base field after super returns, so the two names refer to the same view.
 * inflate goes through ViewDataBinding.inflateInternal, which runs the subclass constructor the
 * mapper chooses and, through it, this one.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractEditorBinding;
import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.google.android.material.slider.Slider;

/**
 * Binding of layout fragment_draw_sketch as the screen sees it; EditorScreenBinding is the concrete class the mapper makes.
 * The screen reads some views under its own names; those fields hold the same views as the base fields.
 */
public abstract class FragmentDrawSketchBinding extends AbstractEditorBinding {
    /**
     * These fields keep the types of the base fields they copy: ivReset, ivColor, ivNoAdTop,
     * ivEyeTop, ivPrimaryAction and ivSecondaryAction are LinearLayouts and ivNextAlert is a
     * TextView, so code must treat them as those types.
     */
    public final PreviewView previewView;
    /**
     * sb is a Material Slider; changes to its value reach listeners added with
     * addOnChangeListener.
     */
    public final Slider sb;
    public final RecyclerView vg;
    /**
     * Only the top ad view gets a screen name; bottomAdView is reachable only through the base
     * field.
     */
    public final HakiAdView adView;
    public final ImageView ivUndoLayer;
    public final ImageView ivRedoLayer;
    public final LinearLayout ivReset;
    public final ImageView ivTutorial;
    public final ImageView ivMore;
    public final LinearLayout ivColor;
    public final ImageView ivNext;
    public final ImageView ivFinish;
    public final ImageView ivGalary;
    public final ImageView ivCamera;
    public final TextView ivNextAlert;
    public final LinearLayout ivNoAdTop;
    public final LinearLayout ivEyeTop;
    public final LinearLayout ivPrimaryAction;
    public final LinearLayout ivSecondaryAction;

    /**
     * The forty view arguments are positional and many share a type, so a subclass that swaps two
     * ImageViews or LinearLayouts compiles but changes which view each alias below refers to.
     */
    protected FragmentDrawSketchBinding(View root, HakiAdView topAdView, HakiAdView bottomAdView, FrameLayout frameLayout, TextView headerText, ImageView closeImage, ImageView shareImage, ImageView settingsImage, TextView countText, ImageView helpImage, ImageView menuImage, RotateScaleZoomTranslateImageView previewImage, ImageView undoImage, ImageView redoImage, ImageView clearImage, LinearLayout toolbarLayout, LinearLayout bottomLayout, ConstraintLayout drawLayout, ConstraintLayout sideLayout, LinearLayout colorLayout, LinearLayout brushLayout, LinearLayout sizeLayout, LinearLayout opacityLayout, LinearLayout lineLayout, ConstraintLayout rootLayout, PreviewView cameraPreview, ProgressBar loadingBar, RecyclerView toolList, Slider zoomSlider, TextView titleText, TextView subtitleText, TextView statusText, TextView hintText, ImageView searchImage, TextView detailText, TextView captionText, TextView tipText, TextView labelText, TextView valueText, TextView nameText, TextView footerText) {
        super(root, topAdView, bottomAdView, frameLayout, headerText, closeImage, shareImage, settingsImage, countText, helpImage, menuImage, previewImage, undoImage, redoImage, clearImage, toolbarLayout, bottomLayout, drawLayout, sideLayout, colorLayout, brushLayout, sizeLayout, opacityLayout, lineLayout, rootLayout, cameraPreview, loadingBar, toolList, zoomSlider, titleText, subtitleText, statusText, hintText, searchImage, detailText, captionText, tipText, labelText, valueText, nameText, footerText);
        // These copies are taken once, after the base constructor has stored its fields, so they
        // are not updated if a base field is assigned again later.
        this.previewView = this.cameraPreview;
        this.sb = this.zoomSlider;
        this.vg = this.toolList;
        this.adView = this.topAdView;
        this.ivUndoLayer = this.undoImage;
        this.ivRedoLayer = this.redoImage;
        this.ivReset = this.opacityLayout;
        this.ivTutorial = this.helpImage;
        this.ivMore = this.menuImage;
        this.ivColor = this.colorLayout;
        this.ivNext = this.shareImage;
        this.ivFinish = this.closeImage;
        this.ivGalary = this.searchImage;
        this.ivCamera = this.settingsImage;
        this.ivNextAlert = this.countText;
        this.ivNoAdTop = this.toolbarLayout;
        this.ivEyeTop = this.bottomLayout;
        this.ivPrimaryAction = this.brushLayout;
        this.ivSecondaryAction = this.lineLayout;
    }

    public static FragmentDrawSketchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDrawSketchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The null component selects the default binding component; the generic result is cast to
        // FragmentDrawSketchBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_draw_sketch, root, attachToRoot, null);
    }
}
