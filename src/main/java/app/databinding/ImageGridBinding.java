/*
 * Binds a grid row of four images and two texts, handing them to FourImageTwoTextBinding. It keeps
 * the ConstraintLayout root as mboundView0, whose background is set on the first binding pass. The
 * constructor overwrites the initial flags with bit 0 and requests a rebind. executeBindings
 * clears the flags under the lock that hasPendingBindings reads them under.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageGridBinding extends FourImageTwoTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363011, 1);
    sViewsWithIds.put(2131362996, 2);
    sViewsWithIds.put(2131362385, 3);
    sViewsWithIds.put(2131362386, 4);
    sViewsWithIds.put(2131362387, 5);
    sViewsWithIds.put(2131362388, 6);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public ImageGridBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
  }
  private ImageGridBinding(View _root, Object[] _bindings) {
    // The images come from slots 3 to 6, textA from slot 2 and textB from slot 1.
    super(_root, (ImageView) _bindings[3]
        , (ImageView) _bindings[4]
        , (ImageView) _bindings[5]
        , (ImageView) _bindings[6]
        , (TextView) _bindings[2]
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) _bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Overwrites the initial -1 so that only bit 0 is pending when requestRebind() runs.
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long rebindFlag = dirtyFlags & 1L;
    // For dirtyFlags 1 the root receives 2131099840. After that pass the flags are 0, and nothing
    // in this class sets them again.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView0, backgroundColor);
    }
  }
}
