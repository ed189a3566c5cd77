/*
 * Inflates layout item_setting and binds it without any id lookup: the root LinearLayout is itself
 * the row the screen reads as layoutItem.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout item_setting: holds the root and the views the screen reads, looked up by id.
 */
public final class ItemSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both; a change made through either
   * shows on the other.
   */
  public final LinearLayout layoutItem;

  private ItemSettingBinding(LinearLayout rootView, LinearLayout layoutItem) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingBinding bind(View rootView) {
    // A root that is not a LinearLayout throws ClassCastException; there is no missing-view case.
    return new ItemSettingBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
