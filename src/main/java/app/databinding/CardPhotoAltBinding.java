/*
 * Binds a three-slot layout. Slot 0 is a CardView kept here, and slots 2 and 1 become the
 * superclass's imageViewOne and imageViewTwo, in that order. The constructor sets dirty bit 0x1
 * and requests a rebind, so the first executeBindings passes the constant to
 * BindingAdapters.setBackgroundColorRes for the card. Later runs find the flags cleared and do
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardPhotoAltBinding extends SingleImagePairBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(2131362962, 1);
    sViewsWithIds.put(2131362398, 2);
  }
  // views
  public final CardView cardView;

  public CardPhotoAltBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }
  private CardPhotoAltBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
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
    // Stays 0 unless bit 0x1 is set, and is used only under that same test.
    int colorsStatusBarColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      colorsStatusBarColor = 2131099840;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundColorRes(this.cardView, colorsStatusBarColor);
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
