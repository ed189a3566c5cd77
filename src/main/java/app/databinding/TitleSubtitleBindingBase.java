/*
 * Abstract data-binding base that keeps a title and a subtitle TextView and an icon ImageView;
 * instances come from subclass constructors or from the static inflate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TitleSubtitleBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Stores the three views as passed, with no null checks; parameter order is title, subtitle,
     * icon, and subclasses follow it.
     */
    public TitleSubtitleBindingBase(View view, TextView titleText, TextView subtitleText, ImageView iconView) {
        super(view, 0, null);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    /**
     * Inflates layout item_kpop_album and binds it through the data-binding mapper.
     */
    public static TitleSubtitleBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_kpop_album, root, attachToRoot, null);
    }
}
