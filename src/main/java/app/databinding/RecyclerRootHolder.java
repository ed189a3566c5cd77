package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

/**
 * variant only records which constructor ran, since getRoot returns rootView in every case.
 */
public final class RecyclerRootHolder implements RootBinding {
  public final int variant;

  public final LinearLayout rootView;

  public final TextView itemRootTitle;

  public final RecyclerView itemRootRecycler;

  public RecyclerRootHolder(LinearLayout rootView, TextView itemRootTitle,
      RecyclerView itemRootRecycler) {
    this.variant = 0;
    this.rootView = rootView;
    this.itemRootTitle = itemRootTitle;
    this.itemRootRecycler = itemRootRecycler;
  }

  /**
   * The argument order alone separates this constructor from the one above and gives variant 1
   * instead of 0.
   */
  public RecyclerRootHolder(LinearLayout rootView, RecyclerView itemRootRecycler,
      TextView itemRootTitle) {
    this.variant = 1;
    this.rootView = rootView;
    this.itemRootRecycler = itemRootRecycler;
    this.itemRootTitle = itemRootTitle;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same view.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
