/*
 * Inflates or wraps the fragment_list_image layout and hands its views to the screen as typed
 * fields. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * then pass the root to bind. bind resolves every required child before anything is built, so a
 * binding only exists when all seven views are present. Otherwise it throws a NullPointerException
 * instead of returning a partly filled object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_list_image: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentListImageBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the layout's root must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final TextView tvTitle;

  public final ImageView ivViewMode;

  public final ImageView ivMenu;

  public final RecyclerView rvImages;

  public final LinearLayout layoutEmpty;

  public final HakiAdView adView;

  private FragmentListImageBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvTitle, ImageView ivViewMode, ImageView ivMenu, RecyclerView rvImages, LinearLayout layoutEmpty, HakiAdView adView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivViewMode = ivViewMode;
    this.ivMenu = ivMenu;
    this.rvImages = rvImages;
    this.layoutEmpty = layoutEmpty;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not applied, because
   * LayoutInflater needs a parent to build them.
   */
  public static FragmentListImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws. Adding the view here,
   * not through inflate's own attach flag, keeps the returned root as the layout's root rather
   * than the parent.
   */
  public static FragmentListImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListImageBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each break skips the return and lands on the throw with id still set to the lookup that
    // failed; for example, a missing tvTitle leaves id as R.id.tvTitle.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivViewMode;
      ImageView ivViewMode = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMode == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new FragmentListImageBinding((ConstraintLayout) rootView, ivBack, tvTitle, ivViewMode, ivMenu, rvImages, layoutEmpty, adView);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
