package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Six image fields and two text fields, all final and set only by this constructor.
 */
public abstract class EightImageBinding extends androidx.databinding.g_2 {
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
  }
}
