package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.haki.view.AutoInsetsConstraintLayout;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Holds a root view with one content view and one footer view. layoutType picks the class that getRoot()
 * casts the root to.
 */
public final class RootViewBinding implements androidx.viewbinding.ViewBinding {
  public final int layoutType;

  public final ViewGroup rootView;

  public final View contentView;

  public final View footerView;

  /**
   * layoutType must match the real class of rootView, or getRoot() throws ClassCastException. For
   * example, 0 needs an AutoInsetsConstraintLayout and 5 needs a CoordinatorLayout.
   */
  public RootViewBinding(ViewGroup rootView, View contentView, View footerView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  public RootViewBinding(LinearLayout rootView, FrameLayout contentView, MaterialSwitch footerView,
      TextView textView) {
    // 4 is the LinearLayout case in getRoot(), which matches the root type this constructor accepts.
    this.layoutType = 4;
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  public RootViewBinding(RelativeLayout rootView, AppCompatTextView contentView,
      AppCompatImageView imageView, LinearLayoutCompat footerView) {
    // 3 is the RelativeLayout case in getRoot(), which matches the root type this constructor accepts.
    this.layoutType = 3;
    this.rootView = rootView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  /** The rate dialog (layout dialog_rate_us): contentView is the submit button, footerView holds the stars. */
  public static RootViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.example.dr1_draw_sketch.R.layout.dialog_rate_us, parent, attachToParent);
    return new RootViewBinding((RelativeLayout) root,
        (AppCompatTextView) root.findViewById(com.example.dr1_draw_sketch.R.id.dialogRateSubmit),
        (AppCompatImageView) root.findViewById(com.example.dr1_draw_sketch.R.id.rateIcon),
        (LinearLayoutCompat) root.findViewById(com.example.dr1_draw_sketch.R.id.lnStars));
  }

  @Override
  public final View getRoot() {
    switch (layoutType) {
      case 0: return (AutoInsetsConstraintLayout) rootView;
      case 1: return (ConstraintLayout) rootView;
      case 2: return (ConstraintLayout) rootView;
      case 3: return (RelativeLayout) rootView;
      case 4: return (LinearLayout) rootView;
      case 5: return (CoordinatorLayout) rootView;
      case 6: return (ConstraintLayout) rootView;
      // Any value outside 0 to 6 is cast as a ConstraintLayout.
      default: return (ConstraintLayout) rootView;
    }
  }

}
