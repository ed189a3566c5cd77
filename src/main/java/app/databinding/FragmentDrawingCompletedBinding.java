/*
 * Binds the fragment_drawing_completed layout: a SwipeRefreshLayout, the rvAlbum RecyclerView, the
 * TextViews txtNoSart and btnRetry, and a ProgressBar. Inflating goes through bind, which looks up
 * the five views in a fixed order. bind builds the binding only when all of them are present;
 * otherwise it throws, naming the first missing id. The swipe container is reachable through two
 * fields that hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_drawing_completed: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentDrawingCompletedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SwipeRefreshLayout swipeLayout;

  public final RecyclerView rvAlbum;

  /**
   * The constructor assigns this field from the swipeLayout argument, so it always equals
   * swipeLayout; it has no id lookup of its own.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView txtNoSart;

  public final TextView btnRetry;

  public final ProgressBar progress;

  private FragmentDrawingCompletedBinding(ConstraintLayout rootView, SwipeRefreshLayout swipeLayout, RecyclerView rvAlbum, TextView txtNoSart, TextView btnRetry, ProgressBar progress) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.rvAlbum = rvAlbum;
    this.swipeRefresh = swipeLayout;
    this.txtNoSart = txtNoSart;
    this.btnRetry = btnRetry;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDrawingCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDrawingCompletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root, which bind needs. A non-null
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_drawing_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDrawingCompletedBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      // This is checked after swipeLayout and rvAlbum, so when several views are missing, only the
      // earliest in this order appears in the message.
      id = R.id.txtNoSart;
      TextView txtNoSart = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSart == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. swipeRefresh is not passed because
      // the constructor derives it from swipeLayout.
      return new FragmentDrawingCompletedBinding((ConstraintLayout) rootView, swipeLayout, rvAlbum, txtNoSart, btnRetry, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
