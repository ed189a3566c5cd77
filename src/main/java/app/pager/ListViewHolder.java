/*
 * Holds a RecyclerView row built from an AbstractRootBinding; the binding's root is the item view
 * and the binding stays available for filling it in.
 */
package app.pager;

import app.databinding.AbstractRootBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final AbstractRootBinding binding;

    public ListViewHolder(AbstractRootBinding abstractRootBinding) {
        super(abstractRootBinding.getRoot());
        this.binding = abstractRootBinding;
    }
}
