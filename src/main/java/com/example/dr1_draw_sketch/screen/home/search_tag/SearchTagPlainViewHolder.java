/*
 * RecyclerView holder keeping a SimpleRootBinding, with its rootLayout field as the item view.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleRootBinding;

public final class SearchTagPlainViewHolder extends RecyclerView.ViewHolder {
    public final SimpleRootBinding binding;

    public SearchTagPlainViewHolder(SimpleRootBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
