/*
 * Holds a RecyclerView with a title and a subtitle text view for a subclass to supply, and
 * inflates item_categories_horizontal.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTwoTextBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final RecyclerView recycler;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    NONE = 0;
  }

  public RecyclerTwoTextBaseBinding(View root, RecyclerView recycler, TextView subtitleText,
      TextView titleText) {
    // The constructor stores references only; it neither checks them for null nor binds any
    // values.
    super(root, 0, null);
    this.recycler = recycler;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Inflates layout item_categories_horizontal and binds it through the data-binding mapper.
   */
  public static RecyclerTwoTextBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The returned binding is typed as this class, so the one created for the layout must extend
    // it.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_categories_horizontal, root, attachToRoot, null);
  }
}
