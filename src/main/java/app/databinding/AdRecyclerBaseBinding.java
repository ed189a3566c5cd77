/*
 * Holds the views of a data-bound layout (one ad view, two image views and a RecyclerView), which
 * a subclass finds and passes in. The constructor only stores them, and no bindings are defined
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public abstract class AdRecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final HakiAdView adView;

  public final ImageView imageA;

  public final ImageView imageB;

  public final RecyclerView recycler;

  static {
    NONE = 0;
  }

  public AdRecyclerBaseBinding(View root, HakiAdView adView, ImageView imageA, ImageView imageB,
      RecyclerView recycler) {
    super(root, 0, null);
    this.adView = adView;
    this.imageA = imageA;
    this.imageB = imageB;
    this.recycler = recycler;
  }
}
