/*
 * Abstract holder for an ad view, an edit text, an image view, an icon and three RecyclerViews,
 * all supplied by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public abstract class SearchAdBinding extends ViewDataBinding {

  /**
   * Static count of observed fields, kept equal to the 0 that the constructor passes up.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final HakiAdView adView;

  public final AppCompatEditText editText;

  public final ImageView imageView;

  public final AppCompatImageView iconView;

  public final RecyclerView listView;

  public final RecyclerView secondListView;

  public final RecyclerView thirdListView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Stores each view as given, with no null checks, and registers no observed fields with
   * ViewDataBinding because it passes 0.
   */
  public SearchAdBinding(View root, HakiAdView adView, AppCompatEditText editText,
      ImageView imageView, AppCompatImageView iconView, RecyclerView listView,
      RecyclerView secondListView, RecyclerView thirdListView) {
    super(root, 0, null);
    this.adView = adView;
    this.editText = editText;
    this.imageView = imageView;
    this.iconView = iconView;
    this.listView = listView;
    this.secondListView = secondListView;
    this.thirdListView = thirdListView;
  }

}
