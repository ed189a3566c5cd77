/*
 * Holds a RecyclerView row built from a TextImageBinding; the binding's root is the item view and
 * the binding stays available for filling it in.
 */
package app.pager;

import app.databinding.TextImageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final TextImageBinding binding;

    public SettingsViewHolder(TextImageBinding textImageBinding) {
        super(textImageBinding.getRoot());
        this.binding = textImageBinding;
    }
}
