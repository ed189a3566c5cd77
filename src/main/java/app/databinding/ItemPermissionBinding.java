/*
 * Gives the permission row typed access to its frame container, label and switch. Both inflate
 * overloads end in bind, which throws NullPointerException when a view is absent, so a built
 * binding holds no null view; the root must be a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * View binding for layout item_permission: holds the root and the views the screen reads, looked up by id.
 */
public final class ItemPermissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final TextView text1;

  public final MaterialSwitch switchWidget;

  private ItemPermissionBinding(LinearLayout rootView, FrameLayout container, TextView text1, MaterialSwitch switchWidget) {
    this.rootView = rootView;
    this.container = container;
    this.text1 = text1;
    this.switchWidget = switchWidget;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static ItemPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so its layout params apply, and the view is attached at most
    // once, below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPermissionBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById looks in the root's descendants, not at the root itself.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.switchWidget;
      MaterialSwitch switchWidget = ViewBindings.findChildViewById(rootView, id);
      if (switchWidget == null) {
        break missingId;
      }

      return new ItemPermissionBinding((LinearLayout) rootView, container, text1, switchWidget);
    }
    // The name comes back in the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
