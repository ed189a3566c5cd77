/*
 * Binds the image picker layout fragment_pick_image, a ConstraintLayout root with folder chooser
 * rows, a folder name text and arrow, a camera row, a drop-down, two RecyclerViews for folders and
 * images, a progress bar and a native HakiAdView. The inflate overloads inflate the layout
 * detached, add it to the parent on request and hand the root to bind. bind resolves all ten views
 * in a fixed order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout fragment_pick_image: holds the root and the views the screen reads, looked up by id.
 */
public final class FragmentPickImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout layoutChooseFolder;

  public final LinearLayout arrowLayout;

  public final TextView tvFolderName;

  public final ImageView imgArrow;

  public final LinearLayout cameraLayout;

  public final LinearLayout layoutDropDown;

  public final RecyclerView folderRv;

  public final RecyclerView listImageRv;

  public final ProgressBar progressImage;

  public final HakiAdView nativeCollage;

  private FragmentPickImageBinding(ConstraintLayout rootView, LinearLayout layoutChooseFolder, LinearLayout arrowLayout, TextView tvFolderName, ImageView imgArrow, LinearLayout cameraLayout, LinearLayout layoutDropDown, RecyclerView folderRv, RecyclerView listImageRv, ProgressBar progressImage, HakiAdView nativeCollage) {
    this.rootView = rootView;
    this.layoutChooseFolder = layoutChooseFolder;
    this.arrowLayout = arrowLayout;
    this.tvFolderName = tvFolderName;
    this.imgArrow = imgArrow;
    this.cameraLayout = cameraLayout;
    this.layoutDropDown = layoutDropDown;
    this.folderRv = folderRv;
    this.listImageRv = listImageRv;
    this.progressImage = progressImage;
    this.nativeCollage = nativeCollage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPickImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater even when not attaching, so the root's layout params come
   * from it; addView then attaches the root exactly once.
   */
  public static FragmentPickImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPickImageBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    // Lookup order decides which id the exception names: if both folderRv and listImageRv are
    // gone, folderRv is reported because it is tried first.
    missingId: {
      id = R.id.layoutChooseFolder;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when the root is not a ViewGroup.
      LinearLayout layoutChooseFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseFolder == null) {
        break missingId;
      }

      id = R.id.arrowLayout;
      LinearLayout arrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayout == null) {
        break missingId;
      }

      id = R.id.tvFolderName;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.layoutDropDown;
      LinearLayout layoutDropDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropDown == null) {
        break missingId;
      }

      id = R.id.folderRv;
      RecyclerView folderRv = ViewBindings.findChildViewById(rootView, id);
      if (folderRv == null) {
        break missingId;
      }

      id = R.id.listImageRv;
      RecyclerView listImageRv = ViewBindings.findChildViewById(rootView, id);
      if (listImageRv == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.nativeCollage;
      HakiAdView nativeCollage = ViewBindings.findChildViewById(rootView, id);
      if (nativeCollage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type (four
      // LinearLayouts, two RecyclerViews), so swapping two of them would still compile.
      return new FragmentPickImageBinding((ConstraintLayout) rootView, layoutChooseFolder, arrowLayout, tvFolderName, imgArrow, cameraLayout, layoutDropDown, folderRv, listImageRv, progressImage, nativeCollage);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message shows
    // which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
