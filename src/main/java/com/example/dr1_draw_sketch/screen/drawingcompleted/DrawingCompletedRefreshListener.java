package com.example.dr1_draw_sketch.screen.drawingcompleted;

import app.databinding.FragmentDrawingCompletedBinding;
import refresh.RefreshListener;

import androidx.lifecycle.t_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class DrawingCompletedRefreshListener implements RefreshListener {

    public final DrawingCompletedFragment fragment;
    public final FragmentDrawingCompletedBinding binding;

    public DrawingCompletedRefreshListener(DrawingCompletedFragment fragment, FragmentDrawingCompletedBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        DrawingCompletedVM vm = fragment.getViewModel();
        // Every swipe hands a new fetchAlbum block to the view model; no earlier fetch is checked
        // or reused.
        C_2.A(t_2.l(vm), L_2.c, null, new DrawingCompletedVM$fetchAlbum$1(vm, null), 2);
        // The swipe indicator is cleared here directly, not from the album state.
        binding.swipeRefresh.setRefreshing(false);
    }


}
