/*
 * Holds a RecyclerView and the TextView stored as emptyText, filled by a subclass, plus a static
 * inflate for its layout. The constructor takes the list first and the text second;
 * RecyclerContainerBinding supplies both from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds list views.
 */
public abstract class AbstractRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Main RecyclerView.
     */
    public final RecyclerView listView;

    public final TextView emptyText;

    public AbstractRecyclerBinding(View root, RecyclerView recycler, TextView empty) {
        super(root, 0, null);
        this.listView = recycler;
        this.emptyText = empty;
    }

    /**
     * Inflates layout item_category_filter_group and binds it through the data-binding mapper.
     */
    public static AbstractRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same pattern as AbstractLinearBinding.inflate: the parent and attachToRoot pass through,
        // the component is null, and the inferred cast to this type happens at the call.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_category_filter_group, root, attachToRoot, null);
    }
}
