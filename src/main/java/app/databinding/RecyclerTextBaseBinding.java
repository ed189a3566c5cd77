/*
 * Holds a RecyclerView and two text views of a data-bound layout for a subclass to fill, and
 * inflates item_trending_categories_kpop.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final RecyclerView recycler;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    NONE = 0;
  }

  public RecyclerTextBaseBinding(View root, RecyclerView recycler, TextView subtitleText,
      TextView titleText) {
    super(root, 0, null);
    this.recycler = recycler;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Inflates layout item_trending_categories_kpop and binds it through the data-binding mapper.
   */
  public static RecyclerTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The result is cast to RecyclerTextBaseBinding, so the binding class created for this layout
    // must extend it, or the call throws ClassCastException.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_trending_categories_kpop, root, attachToRoot, null);
  }
}
