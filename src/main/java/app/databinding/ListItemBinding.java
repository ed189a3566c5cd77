/*
 * Binds the FourLayoutBinding shape: it maps nine slots, hands five views to the superclass and
 * casts three more to locals. The constructor clears the tags on the three LinearLayouts and the
 * ConstraintLayout root, sets dirty bit 0x1 and requests a rebind. The first executeBindings gives
 * all three LinearLayouts the same constant through BindingAdapters.setBackgroundColorRes. After
 * that the flags stay 0, and later runs do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding extends FourLayoutBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    // Slots 0 to 3, the root and the three LinearLayouts, are not listed here; they are the views
    // whose tags the constructor clears.
    sViewsWithIds.put(2131362120, 4);
    sViewsWithIds.put(2131362384, 5);
    sViewsWithIds.put(2131362376, 6);
    sViewsWithIds.put(2131363037, 7);
    sViewsWithIds.put(2131362752, 8);
  }

  public ListItemBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
  }
  private ListItemBinding(View root, Object[] bindings) {
    // The LinearLayouts are not passed in slot order: slot 2 becomes linearLayoutOne, slot 3
    // becomes linearLayoutTwo, and slot 1 becomes linearLayoutThree.
    super(root, (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[5]
        , (View) bindings[8]);
    CardView categoryLayout = (CardView) bindings[4];
    ImageView imageLayout = (ImageView) bindings[6];
    TextView titleTextView = (TextView) bindings[7];
    this.linearLayoutOne.setTag(null);
    this.linearLayoutTwo.setTag(null);
    this.linearLayoutThree.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsStatusBarColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      colorsStatusBarColor = 2131099840;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundColorRes(this.linearLayoutOne, colorsStatusBarColor);
      BindingAdapters.setBackgroundColorRes(this.linearLayoutTwo, colorsStatusBarColor);
      BindingAdapters.setBackgroundColorRes(this.linearLayoutThree, colorsStatusBarColor);
    }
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

  /**
   * Inflates layout item_image_with_draw_option and binds it through the data-binding mapper.
   */
  public static ListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Names the same layout as FourLayoutBinding.inflate but types the result as ListItemBinding,
    // hiding that static method for callers of this class.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_with_draw_option, root, attachToRoot, null);
  }
}
