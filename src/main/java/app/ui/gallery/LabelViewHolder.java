package app.ui.gallery;

import androidx.recyclerview.widget.z0_2;

import app.databinding.TextFrameBinding;

public final class LabelViewHolder extends z0_2 {
    public final TextFrameBinding binding;

    public LabelViewHolder(TextFrameBinding textFrameBinding) {
        // The binding's root view becomes this holder's item view.
        super(textFrameBinding.root);
        this.binding = textFrameBinding;
    }
}
