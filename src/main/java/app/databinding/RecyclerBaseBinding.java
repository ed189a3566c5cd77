/*
 * Holds a RecyclerView, a RelativeLayout and two text views of a data-bound layout for a subclass
 * to fill, and inflates item_trending_categories through inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final RecyclerView recycler;

  public final RelativeLayout rootRelative;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    NONE = 0;
  }

  public RecyclerBaseBinding(View root, RecyclerView recycler, RelativeLayout rootRelative,
      TextView subtitleText, TextView titleText) {
    super(root, 0, null);
    this.recycler = recycler;
    this.rootRelative = rootRelative;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Inflates layout item_trending_categories and binds it through the data-binding mapper.
   */
  public static RecyclerBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The binding created for this layout is cast to RecyclerBaseBinding on return, so the class
    // chosen for it must extend this one or the call throws ClassCastException.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_trending_categories, root, attachToRoot, null);
  }
}
