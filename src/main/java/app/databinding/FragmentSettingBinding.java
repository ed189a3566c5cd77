/*
 * Binds the fragment_setting layout, whose root is a ScrollView holding the layoutPremium
 * LinearLayout and five TextViews. The inflate forms create the root, attach it to a parent only
 * when asked, and pass it to bind. bind looks up all six views by id in a fixed order and
 * constructs the binding only when every lookup succeeds; otherwise it throws, naming the first id
 * not found. getRoot returns the ScrollView, which is the type the layout's root must have.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_setting: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentSettingBinding implements ViewBinding {
  private final ScrollView rootView;

  public final LinearLayout layoutPremium;

  public final TextView tvCategories;

  public final TextView tvChooseCategory;

  public final TextView tvDraftImages;

  public final TextView tvContact;

  public final TextView tvNote;

  private FragmentSettingBinding(ScrollView rootView, LinearLayout layoutPremium, TextView tvCategories, TextView tvChooseCategory, TextView tvDraftImages, TextView tvContact, TextView tvNote) {
    this.rootView = rootView;
    this.layoutPremium = layoutPremium;
    this.tvCategories = tvCategories;
    this.tvChooseCategory = tvChooseCategory;
    this.tvDraftImages = tvDraftImages;
    this.tvContact = tvContact;
    this.tvNote = tvNote;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach keeps its return value the layout root rather than the
    // parent. Manual attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      // layoutPremium is checked first, so a layout lacking it reports that id even if other views
      // are also missing.
      id = R.id.layoutPremium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvChooseCategory;
      TextView tvChooseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCategory == null) {
        break missingId;
      }

      id = R.id.tvDraftImages;
      TextView tvDraftImages = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftImages == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the layout's root is some other view
      // type, even after all six lookups pass.
      return new FragmentSettingBinding((ScrollView) rootView, layoutPremium, tvCategories, tvChooseCategory, tvDraftImages, tvContact, tvNote);
    }
    // Names the id from the failed lookup, such as R.id.tvNote when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
