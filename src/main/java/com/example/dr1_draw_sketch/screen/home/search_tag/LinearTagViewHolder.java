/*
 * RecyclerView holder that keeps a ProgressOverlayBinding and uses its root view, cast to
 * LinearLayout, as the item view.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressOverlayBinding;

public final class LinearTagViewHolder extends RecyclerView.ViewHolder {
    public final ProgressOverlayBinding binding;

    public LinearTagViewHolder(ProgressOverlayBinding binding) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
    }
}
