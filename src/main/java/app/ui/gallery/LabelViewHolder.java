/*
 * RecyclerView row holder that wraps a TextFrameBinding, using its root as the item view.
 */
package app.ui.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextFrameBinding;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextFrameBinding binding;

    public LabelViewHolder(TextFrameBinding textFrameBinding) {
        super(textFrameBinding.getRoot());
        this.binding = textFrameBinding;
    }
}
