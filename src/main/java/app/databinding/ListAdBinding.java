/*
 * Binds an eleven-slot layout onto its superclass, passing an ad view, an edit text, an image
 * view, an icon and three RecyclerViews from fixed slots. Three more views are cast from their
 * slots and kept only as locals. The constructor clears the tags on the inherited imageView and
 * the LinearLayout root, sets dirty bit 0x1 and requests a rebind. The first executeBindings then
 * passes the constant to BindingAdapters.setBackgroundColorRes for imageView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public final class ListAdBinding extends com.example.dr1_draw_sketch.databinding.FragmentSearchBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(2131362484, 2);
    sViewsWithIds.put(2131362077, 3);
    sViewsWithIds.put(2131362400, 4);
    sViewsWithIds.put(2131362173, 5);
    sViewsWithIds.put(2131362367, 6);
    sViewsWithIds.put(2131362685, 7);
    sViewsWithIds.put(2131362680, 8);
    sViewsWithIds.put(2131362683, 9);
    sViewsWithIds.put(2131361934, 10);
  }

  public ListAdBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 11, sViewsWithIds));
  }
  private ListAdBinding(View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order: slot 10 goes first, and
    // the RecyclerViews go as slots 8, 9, then 7.
    super(root, (HakiAdView) bindings[10]
        , (AppCompatEditText) bindings[5]
        , (ImageView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (RecyclerView) bindings[8]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[7]);
    RelativeLayout parentLayoutTwo = (RelativeLayout) bindings[3];
    AppCompatImageView buttonImage = (AppCompatImageView) bindings[4];
    LinearLayout homeLayout = (LinearLayout) bindings[2];
    // Slot 0 and slot 1, the ImageView passed up, are the only slots not listed in sViewsWithIds.
    this.imageView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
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
      BindingAdapters.setBackgroundColorRes(this.imageView, colorsStatusBarColor);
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
