/*
 * Gives callers typed access to the haki_root_view layout: its LinearLayout root and the two
 * FrameLayouts contentView and footerView. Both inflate overloads inflate the layout detached and
 * add the root to the parent only when asked. They then pass the root to bind, which finds each
 * child and builds the instance through the private constructor.
 */
package com.android.haki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.R;

/**
 * View binding for layout haki_root_view: holds the root and the views the screen reads, looked up by id.
 */
public final class HakiRootViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout contentView;

  public final FrameLayout footerView;

  /**
   * Reached only from bind, after every view was found, so none of these fields is ever null.
   */
  private HakiRootViewBinding(LinearLayout rootView, FrameLayout contentView, FrameLayout footerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HakiRootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HakiRootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so bind always gets the
    // layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.haki_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HakiRootViewBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.footerView;
      FrameLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HakiRootViewBinding((LinearLayout) rootView, contentView, footerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
