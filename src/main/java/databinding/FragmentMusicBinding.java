/*
 * Binds the music screen layout to typed fields: a ConstraintLayout root holding a back ImageView,
 * a SwitchCompat, a RecyclerView and a HakiAdView. Both inflate overloads inflate
 * R.layout.fragment_music detached and pass the root to bind. bind looks up every required view
 * and either builds the binding or throws, naming the first missing id. Callers reach the views
 * through the public fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_music: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentMusicBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnBack;

  public final SwitchCompat switchMusic;

  public final RecyclerView rvMusic;

  public final HakiAdView adView;

  private FragmentMusicBinding(ConstraintLayout rootView, ImageView btnBack, SwitchCompat switchMusic, RecyclerView rvMusic, HakiAdView adView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.switchMusic = switchMusic;
    this.rvMusic = rvMusic;
    this.adView = adView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMusicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is still handed to the inflater so
   * the root gets layout params from it, and the root is added here rather than inside inflate.
   */
  public static FragmentMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMusicBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block reports that one.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.switchMusic;
      SwitchCompat switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.adView;
      HakiAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMusicBinding((ConstraintLayout) rootView, btnBack, switchMusic, rvMusic, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
