/*
 * RecyclerView holder that keeps a ViewHolderImageViewBinding for one row, so whoever binds the
 * row reaches its views through the binding field.
 */
package com.example.dr1_draw_sketch.screen.animealbum;

import databinding.ViewHolderImageViewBinding;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AnimeAlbumViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderImageViewBinding binding;

    public AnimeAlbumViewHolder(ViewHolderImageViewBinding binding) {
        // The holder's item view is the binding root.
        super(binding.getRoot());
        this.binding = binding;
    }
}
