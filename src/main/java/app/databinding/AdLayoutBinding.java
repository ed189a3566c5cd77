/*
 * Inflates one fixed layout and looks up four required child views by ID, returning a binding that
 * keeps three of them and the ConstraintLayout root. The lookups run in a fixed order inside a
 * labeled block. The first view not found ends the block, and its ID becomes a resource name in
 * the exception message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.haki.ads.base.HakiAdView;

import androidx.viewbinding.ViewBindings;

public final class AdLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootLayout;

  public final HakiAdView adView;

  public final ImageView imageView;

  public final TextView titleView;

  public AdLayoutBinding(ConstraintLayout rootLayout, HakiAdView adView,
      ImageView imageView, TextView titleView) {
    this.rootLayout = rootLayout;
    this.adView = adView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static AdLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false and added by hand below, so parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View rootView = inflater.inflate(2131558518, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is set before each lookup, so after a break it still holds the ID of the first missing
    // view; a missing title view, for example, reports the fourth ID.
    int id;
    missingId: {
      id = 2131361926;
      HakiAdView adView = (HakiAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = 2131362018;
      TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = 2131362384;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363013;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AdLayoutBinding((ConstraintLayout) rootView, adView, imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
