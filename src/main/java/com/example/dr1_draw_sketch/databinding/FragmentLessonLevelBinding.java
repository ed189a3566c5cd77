/*
 * Inflates layout fragment_lesson_level and binds its lesson list, premium unlock button and
 * banner ad by id, failing at once with the missing id's resource name when one is absent. Both
 * inflate forms end in bind, and the constructor is private, so every instance holds views found
 * under its root.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_lesson_level: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentLessonLevelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout by the cast in bind, so any other root type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView rvLesson;

  public final TextView btnUnlockPremium;

  public final HakiAdView adBannerMain;

  private FragmentLessonLevelBinding(ConstraintLayout rootView, RecyclerView rvLesson, TextView btnUnlockPremium, HakiAdView adBannerMain) {
    this.rootView = rootView;
    this.rvLesson = rvLesson;
    this.btnUnlockPremium = btnUnlockPremium;
    this.adBannerMain = adBannerMain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLessonLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLessonLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply the root's layout parameters without attaching; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lesson_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLessonLevelBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.rvLesson;
      RecyclerView rvLesson = ViewBindings.findChildViewById(rootView, id);
      if (rvLesson == null) {
        break missingId;
      }

      id = R.id.btnUnlockPremium;
      TextView btnUnlockPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockPremium == null) {
        break missingId;
      }

      id = R.id.adBannerMain;
      HakiAdView adBannerMain = ViewBindings.findChildViewById(rootView, id);
      if (adBannerMain == null) {
        break missingId;
      }

      return new FragmentLessonLevelBinding((ConstraintLayout) rootView, rvLesson, btnUnlockPremium, adBannerMain);
    }
    // id still holds the lookup that failed, e.g. R.id.btnUnlockPremium when only the button is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
