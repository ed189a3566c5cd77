/*
 * Binds a three-slot layout whose slot 0 is a CardView; the ImageViews in slots 2 and 1 go, in
 * that order, to the ImagePairBinding constructor. Construction sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under lock and, only when bit 0x1 was set,
 * passes the constant to BindingAdapters.setBackgroundColorRes for the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardPhotoBinding extends ImagePairBinding {

  /**
   * Maps the two image view IDs to slots 1 and 2; slot 0, the card, is not listed.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  // views
  public final CardView cardView;

  static {
    sViewsWithIds.put(2131362962, 1);
    sViewsWithIds.put(2131362378, 2);
  }

  public CardPhotoBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }
  private CardPhotoBinding(View root, Object[] bindings) {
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
