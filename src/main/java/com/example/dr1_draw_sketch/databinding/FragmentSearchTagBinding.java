/*
 * Inflates layout fragment_search_tag and binds six views by id: a search row, an image, a
 * swipe-to-refresh container with its list, a second linear layout and an ad view. bind checks
 * them in order and throws naming the first absent id, so a binding that is returned never holds a
 * null view.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_search_tag: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentSearchTagBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout by the cast in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Filled from id searchLayout; the field name and id differ, so a rename on either side needs
   * both places changed.
   */
  public final LinearLayout layout;

  public final ImageView imageView;

  public final SwipeRefreshLayout swipeRefresh;

  public final RecyclerView recyclerView;

  public final LinearLayout lottieLayout;

  public final HakiAdView adView;

  private FragmentSearchTagBinding(ConstraintLayout rootView, LinearLayout layout, ImageView imageView, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, LinearLayout lottieLayout, HakiAdView adView) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.lottieLayout = lottieLayout;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSearchTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSearchTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSearchTagBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; if both searchLayout and adView are absent, the message names
      // searchLayout, the first one checked.
      id = R.id.searchLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lottieLayout;
      LinearLayout lottieLayout = ViewBindings.findChildViewById(rootView, id);
      if (lottieLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentSearchTagBinding((ConstraintLayout) rootView, layout, imageView, swipeRefresh, recyclerView, lottieLayout, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
