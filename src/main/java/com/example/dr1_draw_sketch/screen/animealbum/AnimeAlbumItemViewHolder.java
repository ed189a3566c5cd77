/*
 * RecyclerView holder whose item view is the binding root; it keeps the binding so the row's views
 * are reached through it.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import app.databinding.FourImageTwoTextBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AnimeAlbumItemViewHolder extends RecyclerView.ViewHolder {
    public final FourImageTwoTextBaseBinding binding;

    public AnimeAlbumItemViewHolder(FourImageTwoTextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
