/*
 * RecyclerView row holder that uses the root of an ImageTitleBindingBase as its item view and
 * exposes the binding publicly.
 */
package app.ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTitleBindingBase;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageTitleBindingBase binding;

    public ImageViewHolder(ImageTitleBindingBase imageTitleBindingBase) {
        super(imageTitleBindingBase.getRoot());
        this.binding = imageTitleBindingBase;
    }
}
