package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dr1_draw_sketch.R;

/**
 * View binding for layout album_item: holds the root and the views the screen reads, looked up by id.
 */
public final class AlbumItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivThumbnail;

  public final TextView tvName;

  public final TextView tvPrimaryAction;

  public final TextView tvSecondaryAction;

  private AlbumItemBinding(ConstraintLayout rootView, ImageView ivThumbnail, TextView tvName, TextView tvPrimaryAction, TextView tvSecondaryAction) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvName = tvName;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvSecondaryAction = tvSecondaryAction;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AlbumItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlbumItemBinding bind(View rootView) {
    // The view with each id is looked up in turn; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAction;
      TextView tvPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAction == null) {
        break missingId;
      }

      id = R.id.tvSecondaryAction;
      TextView tvSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryAction == null) {
        break missingId;
      }

      return new AlbumItemBinding((ConstraintLayout) rootView, ivThumbnail, tvName, tvPrimaryAction, tvSecondaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
