/*
 * Inflates layout fragment_success and binds its done image, share button, list and native ad view
 * by id. Each inflate form ends in bind, which either returns a binding with all four views set or
 * throws naming the first missing id.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_success: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final ImageView imgDone;

  public final TextView btnShare;

  public final RecyclerView recyclerview;

  public final HakiAdView adNative;

  private FragmentSuccessBinding(ConstraintLayout rootView, ImageView imgDone, TextView btnShare, RecyclerView recyclerview, HakiAdView adNative) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.btnShare = btnShare;
    this.recyclerview = recyclerview;
    this.adNative = adNative;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters; the addView below needs
   * a non-null parent when attachToParent is true.
   */
  public static FragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout whose subtree
   * holds the four ids.
   */
  public static FragmentSuccessBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.adNative;
      HakiAdView adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of another type fails here with
      // ClassCastException, not the missing-view message.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, imgDone, btnShare, recyclerview, adNative);
    }
    // id is the last one tried, e.g. R.id.recyclerview when the list alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
