/*
 * Holds a RecyclerView row built from an AbstractImagePairBinding, whose root becomes the item
 * view; the binding is kept for reaching the row's views.
 */
package app.pager;

import app.databinding.AbstractImagePairBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final AbstractImagePairBinding binding;

    public ItemViewHolder(AbstractImagePairBinding abstractImagePairBinding) {
        super(abstractImagePairBinding.getRoot());
        this.binding = abstractImagePairBinding;
    }
}
