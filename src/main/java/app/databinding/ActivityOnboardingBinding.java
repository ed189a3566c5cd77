/*
 * Builds a typed holder for the onboarding screen's views. inflate expands the layout with no
 * parent and hands the root to bind. bind looks up six views by id and stops at the first one that
 * is absent. Only when every lookup succeeds does the private constructor store the views in final
 * fields, so a binding never holds a missing view and its fields never change. getRoot returns the
 * inflated root for the caller to place on screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * View binding for layout activity_onboarding: holds the root and the views the screen reads, looked up by id.
 * contentView is the native ad under the pages (the same view as adView).
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 pager;

  public final SpringDotsIndicator indicator;

  public final HakiAdView adView;

  public final HakiAdView contentView;

  public final LinearLayout bottomLayout;

  public final TextView nextButton;

  public final TextView secondaryButton;

  private ActivityOnboardingBinding(ConstraintLayout rootView, ViewPager2 pager, SpringDotsIndicator indicator,
      HakiAdView adView, LinearLayout bottomLayout, TextView nextButton, TextView secondaryButton) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
    this.adView = adView;
    // The constructor has no separate parameter for this field; it is filled from the adView
    // argument.
    this.contentView = adView;
    this.bottomLayout = bottomLayout;
    this.nextButton = nextButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to build LayoutParams from,
    // and false keeps the inflater from attaching the view. The view returned is therefore the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_onboarding, null, false);
    return bind(root);
  }

  public static ActivityOnboardingBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicator;
      SpringDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, pager, indicator, adView, bottomLayout,
          nextButton, secondaryButton);
    }
    // This point is reached only through a break, so id holds the first id not found. For example,
    // if the pager is present but the indicator is not, the message ends in the indicator's name
    // in the form package:id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
