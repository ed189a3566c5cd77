/*
 * RecyclerView holder keeping a RootViewBinding, whose root view is cast to ConstraintLayout to
 * serve as the item view.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RootViewBinding;

public final class SearchTagConstraintViewHolder extends RecyclerView.ViewHolder {
    public final RootViewBinding binding;

    public SearchTagConstraintViewHolder(RootViewBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.binding = binding;
    }
}
