/*
 * Maps an eight-slot layout whose root is a NestedScrollView. It passes two ImageViews, a
 * LinearLayout and a VideoView to its superclass and casts three more views to locals. The
 * constructor clears the root's tag, sets dirty bit 0x1 and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;

public final class VideoScrollBinding extends com.example.dr1_draw_sketch.databinding.FragmentPremiumBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(2131362341, 1);
    sViewsWithIds.put(2131363056, 2);
    sViewsWithIds.put(2131362478, 3);
    sViewsWithIds.put(2131362460, 4);
    sViewsWithIds.put(2131362899, 5);
    sViewsWithIds.put(2131362937, 6);
    sViewsWithIds.put(2131362366, 7);
  }

  public VideoScrollBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 8, sViewsWithIds));
  }
  private VideoScrollBinding(View root, Object[] bindings) {
    // The superclass arguments go as slots 1, 7, 3, then 2, not in slot order.
    super(root, (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[3]
        , (VideoView) bindings[2]
        );
    LinearLayout linearLayout3 = (LinearLayout) bindings[4];
    TextView textView6 = (TextView) bindings[5];
    TextView textView7 = (TextView) bindings[6];
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No view receives a value here; zeroing the flags only ends the pending state that
    // hasPendingBindings reports.
    synchronized(this) {
      mDirtyFlags = 0;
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
