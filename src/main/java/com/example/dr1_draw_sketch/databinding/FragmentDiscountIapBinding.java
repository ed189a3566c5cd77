/*
 * Binds the discount layout to twelve TextViews under a ConstraintLayout root; eight are named for
 * time units and their labels, two for prices and two for buttons. inflate builds the tree and
 * calls bind. bind resolves all twelve ids in field order and throws at the first absent one, so
 * every field of a built binding is non-null. Fields are final, so the screen updates the texts on
 * the same view objects for the life of the binding.
 */
package com.example.dr1_draw_sketch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_discount_iap: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentDiscountIapBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which already returns it as a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Values and their labels are separate TextViews, so changing a value's text leaves its label
   * untouched.
   */
  public final TextView daysText;

  public final TextView hoursText;

  public final TextView hourLabel;

  public final TextView minutesText;

  public final TextView minuteLabel;

  public final TextView secondLabel;

  public final TextView centisecondsText;

  public final TextView centisecondLabel;

  /**
   * Both price fields are plain TextViews; any text styling, such as strike-through, must be set
   * on the view by the screen.
   */
  public final TextView originalPriceView;

  public final TextView priceText;

  /**
   * Although they are named as buttons, these are TextViews, so clicks are handled with
   * setOnClickListener on the TextView.
   */
  public final TextView primaryButton;

  public final TextView secondaryButton;

  /**
   * All twelve parameters are TextViews, so a reordered argument in bind compiles and binds the
   * wrong view to a field; the call must match this order exactly.
   */
  private FragmentDiscountIapBinding(ConstraintLayout rootView, TextView daysText, TextView hoursText, TextView hourLabel, TextView minutesText, TextView minuteLabel, TextView secondLabel, TextView centisecondsText, TextView centisecondLabel, TextView originalPriceView, TextView priceText, TextView primaryButton, TextView secondaryButton) {
    this.rootView = rootView;
    this.daysText = daysText;
    this.hoursText = hoursText;
    this.hourLabel = hourLabel;
    this.minutesText = minutesText;
    this.minuteLabel = minuteLabel;
    this.secondLabel = secondLabel;
    this.centisecondsText = centisecondsText;
    this.centisecondLabel = centisecondLabel;
    this.originalPriceView = originalPriceView;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscountIapBinding inflate(LayoutInflater inflater) {
    // The returned root is not attached to anything; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  public static FragmentDiscountIapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets both paths go through bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twelve ids are found; otherwise it throws before any object is
   * built.
   */
  public static FragmentDiscountIapBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.minutesText;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.minuteLabel;
      TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.centisecondsText;
      TextView centisecondsText = ViewBindings.findChildViewById(rootView, id);
      if (centisecondsText == null) {
        break missingId;
      }

      id = R.id.centisecondLabel;
      TextView centisecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (centisecondLabel == null) {
        break missingId;
      }

      // The price and button views are checked after all eight time-named views, so a missing
      // price is reported only once those are present.
      id = R.id.originalPriceView;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDiscountIapBinding((ConstraintLayout) rootView, daysText, hoursText, hourLabel, minutesText, minuteLabel, secondLabel, centisecondsText, centisecondLabel, originalPriceView, priceText, primaryButton, secondaryButton);
    }
    // For example, with priceText absent and the first nine lookups found, id is R.id.priceText
    // and the message ends with :id/priceText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
