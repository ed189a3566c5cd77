package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a row containing a RecyclerView and two text views.
 */
public abstract class ListItemBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * RecyclerView showing sub items.
     */
    public final RecyclerView listView;

    public final TextView titleText;
    public final TextView subtitleText;

    public ListItemBinding2(View root, RecyclerView recycler, TextView title, TextView subtitle) {
        super(root, 0, null);
        this.listView = recycler;
        this.titleText = title;
        this.subtitleText = subtitle;
    }

    /**
     * Returns what R gives for the fixed layout constant with container and false, cast to
     * ListItemBinding2. Any other binding type makes the cast throw ClassCastException.
     */
    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup container) {
        // Reading the mapper initialises the binding utility class first
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        return (ListItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558608, container, false, null);
    }
}
