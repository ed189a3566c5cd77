package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;

public final class ConstraintPhotoOnlyBinding extends g_2 {

  public long mDirtyFlags = -1L;
  // views
  public final ConstraintLayout constraintLayout;

  public ConstraintPhotoOnlyBinding(View root) {
    // There is no ID table, only one slot, which holds the ConstraintLayout at index 0.
    this(root, androidx.databinding.g_2.T(root, 1, null));
  }
  private ConstraintPhotoOnlyBinding(View root, Object[] bindings) {
    super(root, 0, null
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    V(root);
    // Bit 0x1 makes Q() report pending work until P() applies the constant once.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    U();
  }

  @Override
  public final void P() {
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
      androidx.camera.core.c_2.w(this.constraintLayout, colorsStatusBarColor);
    }
  }
  @Override
  public final boolean Q() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
