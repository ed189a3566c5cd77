/*
 * Binds the fragment_kpop layout: a SwipeRefreshLayout, a RecyclerView and a ProgressBar under a
 * ConstraintLayout root. Both inflate forms end in bind, which resolves the three ids in order.
 * bind either builds the binding or throws, naming the first id it cannot find. The swipe
 * container is exposed twice, as swipeRefreshLayout and as swipeRefresh.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_kpop: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentKpopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Holds the same SwipeRefreshLayout as swipeRefreshLayout. It is copied in the constructor
   * rather than looked up, so both names always refer to one view.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final ProgressBar layoutLoading;

  private FragmentKpopBinding(ConstraintLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, ProgressBar layoutLoading) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefreshLayout;
    this.layoutLoading = layoutLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentKpopBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no LayoutParams from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentKpopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kpop, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested, which needs a non-null parent. The root is added
      // after inflation so that the return value stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKpopBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Failing here means the two earlier views were found; the exception message then names
      // layoutLoading.
      id = R.id.layoutLoading;
      ProgressBar layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      return new FragmentKpopBinding((ConstraintLayout) rootView, swipeRefreshLayout, recyclerView, layoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
