/*
 * RecyclerView row holder that uses the root of an AbstractImagePairBinding as its item view and
 * keeps the binding in a public field.
 */
package app.ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractImagePairBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final AbstractImagePairBinding binding;

    public BannerViewHolder(AbstractImagePairBinding abstractImagePairBinding) {
        super(abstractImagePairBinding.getRoot());
        this.binding = abstractImagePairBinding;
    }
}
