/*
 * Binds the fragment_favorite layout. It holds a moreButton image, two RecyclerViews (listView and
 * gridView), a fab image, the emptyView TextView and a HakiAdView. The single inflate form takes a
 * parent and passes the new root to bind. bind resolves the six views in order and constructs the
 * binding only when every one exists; otherwise it throws with the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_favorite: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView moreButton;

  public final RecyclerView listView;

  public final RecyclerView gridView;

  public final ImageView fab;

  public final TextView emptyView;

  public final HakiAdView adView;

  private FragmentFavoriteBinding(ConstraintLayout rootView, ImageView moreButton, RecyclerView listView, RecyclerView gridView, ImageView fab, TextView emptyView, HakiAdView adView) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.listView = listView;
    this.gridView = gridView;
    this.fab = fab;
    this.emptyView = emptyView;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only factory that inflates, so callers always state a parent and whether to
   * attach. attachToParent true requires a non-null parent, because addView is called on it.
   */
  public static FragmentFavoriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false here lets the method return the inflated root instead of the parent. The parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFavoriteBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The ad view is looked up last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, moreButton, listView, gridView, fab, emptyView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
