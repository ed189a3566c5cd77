/*
 * Binds a four-image, two-text row through FourImageTwoTextBaseBinding, so the images are also
 * reachable as ivImage1 to ivImage4, and keeps the ConstraintLayout root as rootLayout. The first
 * binding pass sets rootLayout's background. hasPendingBindings reports true from construction
 * until executeBindings has taken and cleared the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageGridRootBinding extends FourImageTwoTextBaseBinding {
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

  public final ConstraintLayout rootLayout;

  public ImageGridRootBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
  }

  private ImageGridRootBinding(View _root, Object[] _bindings) {
    // The slots follow sViewsWithIds: images from slots 3 to 6, textA from slot 2, textB from slot
    // 1, and the root at slot 0.
    super(_root, (ImageView) _bindings[3],
        (ImageView) _bindings[4],
        (ImageView) _bindings[5],
        (ImageView) _bindings[6],
        (TextView) _bindings[2],
        (TextView) _bindings[1]
    );
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Replaces the initial -1 so that only bit 0 is set before requestRebind() runs.
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long rebindFlag = dirtyFlags & 1L;
    // With dirtyFlags 1, rebindFlag is 1 and 2131099840 is passed; with 0 the adapter call is
    // skipped.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.rootLayout, backgroundColor);
    }
  }
}
