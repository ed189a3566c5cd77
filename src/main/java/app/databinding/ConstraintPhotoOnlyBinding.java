/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, so mapBindings is asked for
 * one slot and given no ID map. It extends ViewDataBinding directly with no local fields. Its
 * single binding pass hands the constant to BindingAdapters.setBackgroundColorRes for that layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ConstraintPhotoOnlyBinding extends ViewDataBinding {

  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout constraintLayout;

  public ConstraintPhotoOnlyBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 1, null));
  }
  private ConstraintPhotoOnlyBinding(View root, Object[] bindings) {
    super(root, 0, null
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Bit 0x1 makes hasPendingBindings() report pending work until executeBindings() applies the constant once.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Reads and zeroes the flags in one locked step; a run that finds them 0 returns without
    // touching the layout.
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
      BindingAdapters.setBackgroundColorRes(this.constraintLayout, colorsStatusBarColor);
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
