/*
 * Wraps a root view with an image, a count text and a background view, recording in variant which
 * root type it was built with; getRoot casts rootView by that variant. Two constructors fix
 * variant at 1 for a CardView and at 0 for a ConstraintLayout, and the first constructor takes any
 * variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RootViewHolder implements ViewBinding {
  /** Selects which layout type the root view has. */
  public final int variant;

  public final ViewGroup rootView;

  public final ImageView rootImg;

  public final TextView tvCount;

  public final View viewBackground;

  /**
   * variant must match rootView's real class. For example, variant 2 with a CardView root makes
   * getRoot throw ClassCastException.
   */
  public RootViewHolder(ViewGroup rootView, ImageView rootImg, TextView tvCount,
      TextView viewBackground, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.rootImg = rootImg;
    this.tvCount = tvCount;
    this.viewBackground = viewBackground;
  }

  public RootViewHolder(CardView rootView, ImageView rootImg, ImageView viewBackground,
      TextView tvCount) {
    this.variant = 1;
    this.rootView = rootView;
    this.rootImg = rootImg;
    this.viewBackground = viewBackground;
    this.tvCount = tvCount;
  }

  public RootViewHolder(ConstraintLayout rootView, RoundedImageView viewBackground,
      ImageView rootImg, TextView tvCount) {
    this.variant = 0;
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.rootImg = rootImg;
    this.tvCount = tvCount;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CardView) rootView;
      case 2:
        return (RelativeLayout) rootView;
      // Any variant other than 0, 1 or 2 casts to ConstraintLayout.
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
