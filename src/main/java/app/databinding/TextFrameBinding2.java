/*
 * Holds one text view as the root of item_title_album, with no bound values. The flags start at 0
 * and the constructor requests no rebind, so hasPendingBindings is false and executeBindings only
 * clears them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextFrameBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public long mDirtyFlags;

  public final TextView mboundView0;

  static {
    NONE = 0;
  }

  public TextFrameBinding2(View root, TextView mboundView0) {
    super(root, 0, null);
    this.mboundView0 = mboundView0;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Inflates layout item_title_album and binds it through the data-binding mapper.
   */
  public static TextFrameBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The binding created for item_title_album is cast to TextFrameBinding2 on return, and this
    // class is final, so it must be exactly this class.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_title_album, root, attachToRoot, null);
  }
}
