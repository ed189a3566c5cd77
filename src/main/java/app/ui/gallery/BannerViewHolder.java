package app.ui.gallery;

import androidx.recyclerview.widget.z0_2;

import app.databinding.AbstractImagePairBinding;

public final class BannerViewHolder extends z0_2 {
    public final AbstractImagePairBinding binding;

    public BannerViewHolder(AbstractImagePairBinding abstractImagePairBinding) {
        // The binding's root view becomes this banner holder's item view.
        super(abstractImagePairBinding.root);
        this.binding = abstractImagePairBinding;
    }
}
