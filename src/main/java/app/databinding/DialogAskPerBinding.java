/*
 * Binds the dialog_ask_per layout. inflate creates it without a parent and passes the root to
 * bind. bind finds closeButton, permissionList and confirmButton in that order and throws, naming
 * the first id it cannot find. Only after all three are found does the private constructor store
 * them with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout dialog_ask_per: holds the root and the views the screen reads, looked up by id.
 */
public final class DialogAskPerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final LinearLayout permissionList;

  public final TextView confirmButton;

  private DialogAskPerBinding(LinearLayout rootView, ImageView closeButton, LinearLayout permissionList, TextView confirmButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.permissionList = permissionList;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAskPerBinding inflate(LayoutInflater inflater) {
    // There is no overload that takes a parent, so the root is always inflated detached and its
    // layout_ attributes get no LayoutParams from a container.
    View root = inflater.inflate(R.layout.dialog_ask_per, null, false);
    return bind(root);
  }

  public static DialogAskPerBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.permissionList;
      LinearLayout permissionList = ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAskPerBinding((LinearLayout) rootView, closeButton, permissionList, confirmButton);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.permissionList when closeButton exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
