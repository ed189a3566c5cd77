package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The text field is final, so subclasses must supply that view here.
 */
public abstract class SingleTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  /** The view containing the only text. */
  public final TextView text;

  static {
    NONE = 0;
  }

  public SingleTextBinding(View root, TextView text) {
    super(root, 0, null);
    this.text = text;
  }

  /**
   * Inflates layout item_text_suggest and binds it through the data-binding mapper.
   */
  public static SingleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_text_suggest, root, attachToRoot, null);
  }
}
