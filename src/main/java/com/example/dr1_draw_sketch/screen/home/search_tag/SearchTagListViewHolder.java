/*
 * RecyclerView holder for a row laid out by FourImageTwoTextBinding, using the binding's root as
 * the item view and keeping the binding.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FourImageTwoTextBinding;

public final class SearchTagListViewHolder extends RecyclerView.ViewHolder {

    public final FourImageTwoTextBinding binding;

    public SearchTagListViewHolder(FourImageTwoTextBinding binding2) {
        super(binding2.getRoot());
        this.binding = binding2;
    }
}
