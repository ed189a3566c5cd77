/*
 * Binds the camera layout, rooted at a ConstraintLayout, to 32 typed view fields: ten ImageViews,
 * ten TextViews, nine LinearLayouts, a CardView, a CameraX PreviewView and a HakiAdView. Control
 * runs from inflate to bind to the private constructor. bind resolves every id before any object
 * is made, so a binding either has all 32 views or is never created. All fields are final and
 * public; the screen reads them directly and attaches getRoot to its window.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_camera: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Each of these fields is required by bind; a layout variant that leaves out any one of them
   * cannot be bound at all, not even partly.
   */
  public final LinearLayout captureHeader;

  public final ImageView flashButton;

  public final ImageView gridButton;

  public final ImageView timerButton;

  public final ImageView settingsButton;

  public final ImageView feedbackButton;

  public final TextView titleText;

  public final TextView statusText;

  public final TextView countText;

  public final CardView cardView;

  /**
   * PreviewView is the CameraX view that displays a camera stream once a Preview use case is given
   * its surface provider; previewImage next to it is a plain ImageView.
   */
  public final PreviewView previewView;

  public final ImageView previewImage;

  public final TextView zoomButton;

  public final LinearLayout captureOptions;

  public final TextView primaryTab;

  public final TextView secondaryTab;

  public final TextView tertiaryTab;

  public final LinearLayout captureFooter;

  public final TextView photoTab;

  public final TextView videoTab;

  public final TextView portraitTab;

  public final LinearLayout captureActions;

  public final ImageView galleryButton;

  public final ImageView captureButton;

  public final ImageView switchCameraButton;

  /**
   * The result-named views are looked up after all capture-named ones, so if views from both
   * groups are missing, only the first missing capture view is reported.
   */
  public final LinearLayout resultLayout;

  public final LinearLayout resultHeader;

  public final ImageView resultImage;

  public final LinearLayout resultOptions;

  public final LinearLayout resultFooter;

  public final LinearLayout resultActions;

  /**
   * Like every other field it must exist in the layout; bind checks it last.
   */
  public final HakiAdView adView;

  /**
   * All 33 arguments are positional and many share a type, so swapping two ImageViews or TextViews
   * in the call in bind still compiles but binds the wrong view to a field; the call must follow
   * this parameter order.
   */
  private FragmentCameraBinding(ConstraintLayout rootView, LinearLayout captureHeader, ImageView flashButton, ImageView gridButton, ImageView timerButton, ImageView settingsButton, ImageView feedbackButton, TextView titleText, TextView statusText, TextView countText, CardView cardView, PreviewView previewView, ImageView previewImage, TextView zoomButton, LinearLayout captureOptions, TextView primaryTab, TextView secondaryTab, TextView tertiaryTab, LinearLayout captureFooter, TextView photoTab, TextView videoTab, TextView portraitTab, LinearLayout captureActions, ImageView galleryButton, ImageView captureButton, ImageView switchCameraButton, LinearLayout resultLayout, LinearLayout resultHeader, ImageView resultImage, LinearLayout resultOptions, LinearLayout resultFooter, LinearLayout resultActions, HakiAdView adView) {
    this.rootView = rootView;
    this.captureHeader = captureHeader;
    this.flashButton = flashButton;
    this.gridButton = gridButton;
    this.timerButton = timerButton;
    this.settingsButton = settingsButton;
    this.feedbackButton = feedbackButton;
    this.titleText = titleText;
    this.statusText = statusText;
    this.countText = countText;
    this.cardView = cardView;
    this.previewView = previewView;
    this.previewImage = previewImage;
    this.zoomButton = zoomButton;
    this.captureOptions = captureOptions;
    this.primaryTab = primaryTab;
    this.secondaryTab = secondaryTab;
    this.tertiaryTab = tertiaryTab;
    this.captureFooter = captureFooter;
    this.photoTab = photoTab;
    this.videoTab = videoTab;
    this.portraitTab = portraitTab;
    this.captureActions = captureActions;
    this.galleryButton = galleryButton;
    this.captureButton = captureButton;
    this.switchCameraButton = switchCameraButton;
    this.resultLayout = resultLayout;
    this.resultHeader = resultHeader;
    this.resultImage = resultImage;
    this.resultOptions = resultOptions;
    this.resultFooter = resultFooter;
    this.resultActions = resultActions;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root that bind was given, so views found through the fields are descendants
    // of this view.
    return rootView;
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater) {
    // The root is neither given layout params from a parent nor attached; the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets both cases share the same bind call;
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView should be a tree inflated from fragment_camera or one with the same ids and view
   * types; ids are resolved under it.
   */
  public static FragmentCameraBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // id is written before each search so that the failure path knows which lookup returned
      // null.
      id = R.id.captureHeader;
      LinearLayout captureHeader = ViewBindings.findChildViewById(rootView, id);
      if (captureHeader == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.gridButton;
      ImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.timerButton;
      ImageView timerButton = ViewBindings.findChildViewById(rootView, id);
      if (timerButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      ImageView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to PreviewView happens on assignment; a view
      // with the right id but another class throws ClassCastException here instead of being
      // reported as missing.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      TextView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      id = R.id.captureOptions;
      LinearLayout captureOptions = ViewBindings.findChildViewById(rootView, id);
      if (captureOptions == null) {
        break missingId;
      }

      id = R.id.primaryTab;
      TextView primaryTab = ViewBindings.findChildViewById(rootView, id);
      if (primaryTab == null) {
        break missingId;
      }

      id = R.id.secondaryTab;
      TextView secondaryTab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTab == null) {
        break missingId;
      }

      id = R.id.tertiaryTab;
      TextView tertiaryTab = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTab == null) {
        break missingId;
      }

      id = R.id.captureFooter;
      LinearLayout captureFooter = ViewBindings.findChildViewById(rootView, id);
      if (captureFooter == null) {
        break missingId;
      }

      id = R.id.photoTab;
      TextView photoTab = ViewBindings.findChildViewById(rootView, id);
      if (photoTab == null) {
        break missingId;
      }

      id = R.id.videoTab;
      TextView videoTab = ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = R.id.portraitTab;
      TextView portraitTab = ViewBindings.findChildViewById(rootView, id);
      if (portraitTab == null) {
        break missingId;
      }

      id = R.id.captureActions;
      LinearLayout captureActions = ViewBindings.findChildViewById(rootView, id);
      if (captureActions == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultHeader;
      LinearLayout resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.resultOptions;
      LinearLayout resultOptions = ViewBindings.findChildViewById(rootView, id);
      if (resultOptions == null) {
        break missingId;
      }

      id = R.id.resultFooter;
      LinearLayout resultFooter = ViewBindings.findChildViewById(rootView, id);
      if (resultFooter == null) {
        break missingId;
      }

      id = R.id.resultActions;
      LinearLayout resultActions = ViewBindings.findChildViewById(rootView, id);
      if (resultActions == null) {
        break missingId;
      }

      // Reaching the return after this check means all 32 lookups found a view.
      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The unchecked cast needs the root to be a ConstraintLayout, or this throws
      // ClassCastException.
      return new FragmentCameraBinding((ConstraintLayout) rootView, captureHeader, flashButton, gridButton, timerButton, settingsButton, feedbackButton, titleText, statusText, countText, cardView, previewView, previewImage, zoomButton, captureOptions, primaryTab, secondaryTab, tertiaryTab, captureFooter, photoTab, videoTab, portraitTab, captureActions, galleryButton, captureButton, switchCameraButton, resultLayout, resultHeader, resultImage, resultOptions, resultFooter, resultActions, adView);
    }
    // getResourceName returns the package:type/entry form; for example, a missing resultImage,
    // with the 27 earlier lookups successful, yields a message ending in :id/resultImage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an inflation error, so a caller that wants to
    // recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
