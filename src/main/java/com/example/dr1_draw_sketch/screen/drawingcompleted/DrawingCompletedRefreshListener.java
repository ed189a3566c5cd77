/*
 * Swipe-to-refresh handler for the drawing-completed screen: it asks the fragment to reload, then
 * hides the refresh spinner.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted;

import app.databinding.FragmentDrawingCompletedBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class DrawingCompletedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DrawingCompletedFragment fragment;
    public final FragmentDrawingCompletedBinding binding;

    public DrawingCompletedRefreshListener(DrawingCompletedFragment fragment, FragmentDrawingCompletedBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        // Every swipe starts a new album fetch; no earlier fetch is checked or reused.
        fragment.reload();
        // The spinner is cleared as soon as reload returns, so hiding it does not wait for any
        // result of that reload.
        binding.swipeRefresh.setRefreshing(false);
    }


}
