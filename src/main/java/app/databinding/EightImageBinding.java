package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Six image fields and two text fields, all final and set only by this constructor.
 */
public abstract class EightImageBinding extends androidx.databinding.ViewDataBinding {
  public static final int NONE;

  public final ImageView imageA;

  public final ImageView imageB;

  public final ImageView imageC;

  public final ImageView imageD;

  public final ImageView imageE;

  public final ImageView imageF;

  public final TextView textA;

  public final TextView textB;

  static {
    NONE = 0;
  }

  /**
   * The album row reads the same views under these names. The views come in the order of their
   * ids, which is the order of these names: big, bottom left, bottom right, favourite, top left,
   * top right.
   */
  public final ImageView ivBigImage;
  public final ImageView ivTopLeftImage;
  public final ImageView ivTopRightImage;
  public final ImageView ivBottomLeftImage;
  public final ImageView ivBottomRightImage;
  public final ImageView ivFavorite;
  public final TextView tvAlbumName;
  public final TextView btnOpenAlbum;

  /**
   * The arguments map to fields by position, so swapping two same-typed views compiles but fills
   * the wrong fields.
   */
  public EightImageBinding(View root, ImageView imageA, ImageView imageB, ImageView imageC,
      ImageView imageD, ImageView imageE, ImageView imageF, TextView textA, TextView textB) {
    super(root, 0, null);
    this.imageA = imageA;
    this.imageB = imageB;
    this.imageC = imageC;
    this.imageD = imageD;
    this.imageE = imageE;
    this.imageF = imageF;
    this.textA = textA;
    this.textB = textB;
    this.ivBigImage = imageA;
    this.ivTopLeftImage = imageE;
    this.ivTopRightImage = imageF;
    this.ivBottomLeftImage = imageB;
    this.ivBottomRightImage = imageC;
    this.ivFavorite = imageD;
    this.tvAlbumName = textA;
    this.btnOpenAlbum = textB;
  }

  /**
   * Inflates layout item_category and binds it through the data-binding mapper.
   */
  public static EightImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_category, root, attachToRoot, null);
  }
}
