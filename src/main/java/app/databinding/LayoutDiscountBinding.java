/*
 * Gives the discount offer layout typed access to its old price, current price, countdown, close
 * icon and buy button. inflate hands the inflated view to bind, which resolves all five in a fixed
 * order, so a built binding has no null field; the root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout layout_discount: holds the root and the views the screen reads, looked up by id.
 */
public final class LayoutDiscountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView originalPriceText;

  public final TextView priceText;

  public final TextView countdownText;

  public final ImageView closeButton;

  public final TextView buyButton;

  private LayoutDiscountBinding(LinearLayout rootView, TextView originalPriceText, TextView priceText, TextView countdownText, ImageView closeButton, TextView buyButton) {
    this.rootView = rootView;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.countdownText = countdownText;
    this.closeButton = closeButton;
    this.buyButton = buyButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutDiscountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach stays false gives the root its parent's layout params; the
    // addView below then attaches it once.
    View root = inflater.inflate(R.layout.layout_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutDiscountBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // If both countdownText and buyButton are missing, only countdownText is reported, because the
    // lookups stop at the first null.
    missingId: {
      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The local's declared type forces a cast: a view with this id that is not an ImageView
      // throws ClassCastException here rather than the missing-view error.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      return new LayoutDiscountBinding((LinearLayout) rootView, originalPriceText, priceText, countdownText, closeButton, buyButton);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
