package com.example.dr1_draw_sketch.screen.animealbum;

import app.databinding.RootViewHolder;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AnimeAlbumViewHolder extends RecyclerView.ViewHolder {
    public final RootViewHolder binding;

    public AnimeAlbumViewHolder(RootViewHolder binding) {
        // The binding's root must be a CardView, or this cast throws ClassCastException.
        super((CardView) binding.rootView);
        this.binding = binding;
    }
}
