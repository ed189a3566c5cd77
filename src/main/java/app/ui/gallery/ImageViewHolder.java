package app.ui.gallery;

import androidx.recyclerview.widget.z0_2;

import app.databinding.ImageTitleBindingBase;

public final class ImageViewHolder extends z0_2 {
    public final ImageTitleBindingBase binding;

    public ImageViewHolder(ImageTitleBindingBase imageTitleBindingBase) {
        // The binding's root view becomes this holder's item view.
        super(imageTitleBindingBase.root);
        this.binding = imageTitleBindingBase;
    }
}
