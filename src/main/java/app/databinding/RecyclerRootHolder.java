/*
 * Wraps the views of item_root_category with view binding. inflate finds a title TextView and a
 * RecyclerView by id and builds the holder around the LinearLayout root. Both views are also
 * exposed as tvTitle and rvAlbums.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRootHolder implements ViewBinding {
  public final int variant;

  public final LinearLayout rootView;

  public final TextView itemRootTitle;

  public final RecyclerView itemRootRecycler;

  /** The adapter reads the same views under these names. */
  public final TextView tvTitle;
  public final RecyclerView rvAlbums;

  /**
   * This constructor sets variant 0, and inflate uses it. The next constructor takes the same
   * views in the other order and sets variant 1.
   */
  public RecyclerRootHolder(LinearLayout rootView, TextView itemRootTitle,
      RecyclerView itemRootRecycler) {
    this.variant = 0;
    this.rootView = rootView;
    this.itemRootTitle = itemRootTitle;
    this.itemRootRecycler = itemRootRecycler;
    this.tvTitle = itemRootTitle;
    this.rvAlbums = itemRootRecycler;
  }

  public RecyclerRootHolder(LinearLayout rootView, RecyclerView itemRootRecycler,
      TextView itemRootTitle) {
    this.variant = 1;
    this.rootView = rootView;
    this.itemRootRecycler = itemRootRecycler;
    this.itemRootTitle = itemRootTitle;
    this.tvTitle = itemRootTitle;
    this.rvAlbums = itemRootRecycler;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so variant 0 and variant 1 give the same root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static RecyclerRootHolder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, and the root stays added even if a lookup
    // below throws.
    View root = inflater.inflate(com.example.dr1_draw_sketch.R.layout.item_root_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = com.example.dr1_draw_sketch.R.id.itemRootTitle;
    TextView itemRootTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    if (itemRootTitle != null) {
      id = com.example.dr1_draw_sketch.R.id.itemRootRecycler;
      RecyclerView itemRootRecycler = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (itemRootRecycler != null) {
        return new RecyclerRootHolder((LinearLayout) root, itemRootTitle, itemRootRecycler);
      }
    }
    // The message names the id of the first missing view, since id is updated just before each
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
