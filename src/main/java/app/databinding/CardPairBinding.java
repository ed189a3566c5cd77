/*
 * Binds a card layout of nineteen view slots, exposes two CardViews, and gives both the same
 * constant once through BindingAdapters.setBackgroundColorRes. The constructor maps the views,
 * clears the tags on the root and both cards, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the flags under the object's lock, and applies the
 * constant only when bit 0x1 was set. hasPendingBindings reads the same flags, so it reports true
 * from construction until that first run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairBinding extends ExtendedBinding {

  /**
   * Maps a view ID to its slot in the array from mapBindings. Slots 0 to 2 are not listed; they
   * are the root and the two cards whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(2131362453, 3);
    sViewsWithIds.put(2131362884, 4);
    sViewsWithIds.put(2131362885, 5);
    sViewsWithIds.put(2131362886, 6);
    sViewsWithIds.put(2131362470, 7);
    sViewsWithIds.put(2131362967, 8);
    sViewsWithIds.put(2131362951, 9);
    sViewsWithIds.put(2131362459, 10);
    sViewsWithIds.put(2131362369, 11);
    sViewsWithIds.put(2131362403, 12);
    sViewsWithIds.put(2131362926, 13);
    sViewsWithIds.put(2131362405, 14);
    sViewsWithIds.put(2131362404, 15);
    sViewsWithIds.put(2131363000, 16);
    sViewsWithIds.put(2131362939, 17);
    sViewsWithIds.put(2131362359, 18);
  }
  // views
  public final CardView cardViewOne;
  public final CardView cardViewTwo;

  public CardPairBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 19, sViewsWithIds));
  }
  private CardPairBinding(View root, Object[] bindings) {
    super(root, 0, null);
    // Each slot is cast to the type the layout must use there; a view of another type makes
    // construction fail with ClassCastException.
    ImageView imageViewDelete = (ImageView) bindings[18];
    ImageView imageViewOne = (ImageView) bindings[11];
    ImageView coverImageView = (ImageView) bindings[12];
    ImageView addImageView = (ImageView) bindings[15];
    ImageView imageViewTwo = (ImageView) bindings[14];
    LinearLayout linearLayout = (LinearLayout) bindings[3];
    LinearLayout linearLayout2 = (LinearLayout) bindings[10];
    LinearLayout deleteLayout = (LinearLayout) bindings[7];
    TextView headerTextView = (TextView) bindings[4];
    TextView nameTextView = (TextView) bindings[5];
    TextView dateTextView = (TextView) bindings[6];
    TextView noteTextView = (TextView) bindings[13];
    TextView weightTextView = (TextView) bindings[17];
    TextView titleTextView = (TextView) bindings[9];
    TextView subtitleTextView = (TextView) bindings[8];
    TextView middleTextView = (TextView) bindings[16];
    ((RelativeLayout) bindings[0]).setTag(null);
    this.cardViewOne = (CardView) bindings[1];
    this.cardViewOne.setTag(null);
    this.cardViewTwo = (CardView) bindings[2];
    this.cardViewTwo.setTag(null);
    setRootTag(root);
    // Bit 0x1 marks the first pass; hasPendingBindings() stays true until executeBindings() clears it.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copying and zeroing the flags in one synchronized step means a bit set after this point is
    // kept for the next run instead of being lost.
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
      BindingAdapters.setBackgroundColorRes(this.cardViewOne, colorsStatusBarColor);
      BindingAdapters.setBackgroundColorRes(this.cardViewTwo, colorsStatusBarColor);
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
}
