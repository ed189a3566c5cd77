package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The text field is final, so subclasses must supply that view here.
 */
public abstract class SingleTextBinding extends androidx.databinding.g_2 {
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
}
