/*
 * Binds the dialog_confirm_exit_app layout, which holds a native ad view and two TextViews,
 * btnStay and btnExit. Both inflate forms lead to bind. bind resolves the three ids in order and
 * builds the holder only when all of them exist; otherwise it throws with the name of the missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout dialog_confirm_exit_app: holds the root and the views the screen reads, looked up by id.
 */
public final class DialogConfirmExitAppBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HakiAdView nativeAdView;

  public final TextView btnStay;

  public final TextView btnExit;

  private DialogConfirmExitAppBinding(LinearLayout rootView, HakiAdView nativeAdView, TextView btnStay, TextView btnExit) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.btnStay = btnStay;
    this.btnExit = btnExit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogConfirmExitAppBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result matches inflating the layout on its
    // own.
    return inflate(inflater, null, false);
  }

  public static DialogConfirmExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because an inflater told to attach returns
    // the parent instead of the layout's root. A non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_confirm_exit_app, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that bind still receives the inflated root. It requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmExitAppBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.nativeAdView;
      HakiAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.btnStay;
      TextView btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogConfirmExitAppBinding((LinearLayout) rootView, nativeAdView, btnStay, btnExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
