/*
 * Binds the main activity layout. inflate inflates activity_main and hands it to bind, which finds
 * each required child by id and wraps the discount and remarketing includes in their own bindings.
 * Any missing view makes bind throw instead of returning a partial binding. getRoot gives back the
 * root as a ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for layout activity_main: holds the root and the views the screen reads, looked up by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, the method ViewBinding declares.
   */
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainerView;

  public final FrameLayout adContainer;

  public final HakiAdView adsContainer;

  public final BottomNavigationView bottomNav;

  public final LayoutDiscountBinding layoutDiscount;

  public final LayoutRemarketingBinding reMarketing;

  /**
   * Not a separate view: the constructor assigns it the same LayoutRemarketingBinding as
   * reMarketing.
   */
  public final LayoutRemarketingBinding overlayLayout;

  /**
   * Private, so bind is the only way to build one, and only after every lookup has succeeded.
   */
  private ActivityMainBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainerView, FrameLayout adContainer, HakiAdView adsContainer, BottomNavigationView bottomNav, LayoutDiscountBinding layoutDiscount, LayoutRemarketingBinding reMarketing) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.adContainer = adContainer;
    this.adsContainer = adsContainer;
    this.bottomNav = bottomNav;
    this.layoutDiscount = layoutDiscount;
    this.reMarketing = reMarketing;
    this.overlayLayout = reMarketing;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters. When
    // attachToParent is true, the root is added by hand, so a null parent then throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each break leaves the block with id holding the lookup that failed, so control falls through
    // to the throw below.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adsContainer;
      HakiAdView adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      View layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }
      // The include's root is bound as a nested binding, and its own views are reached through
      // that binding.
      LayoutDiscountBinding binding_layoutDiscount = LayoutDiscountBinding.bind(layoutDiscount);

      id = R.id.reMarketing;
      View reMarketing = ViewBindings.findChildViewById(rootView, id);
      if (reMarketing == null) {
        break missingId;
      }
      LayoutRemarketingBinding binding_reMarketing = LayoutRemarketingBinding.bind(reMarketing);

      // The root is cast to ConstraintLayout, so a layout with a different root type would throw
      // here.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainerView, adContainer, adsContainer, bottomNav, binding_layoutDiscount, binding_reMarketing);
    }
    // getResourceName gives the full name for the message, such as package:id/bottomNav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
