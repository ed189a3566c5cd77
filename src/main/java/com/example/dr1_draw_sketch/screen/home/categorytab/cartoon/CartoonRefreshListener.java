package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

import C2.RefreshListener;

import databinding.FragmentCartoonBinding;

import androidx.lifecycle.t_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

/**
 * Pull-to-refresh handler for the cartoon tab. It starts fetchAlbum on the fragment's view model
 * and hides the swipe spinner.
 */
public final class CartoonRefreshListener implements RefreshListener {
    public final CartoonFragment fragment;
    public final FragmentCartoonBinding binding;

    public CartoonRefreshListener(final CartoonFragment fragment, final FragmentCartoonBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh() {
        final CartoonVM viewModel = this.fragment.getViewModel();
        C_2.A(t_2.l(viewModel), L_2.c, null, new CartoonVM$fetchAlbum$1(viewModel, null), 2);
        // Hidden as soon as the call above returns, not when the album data arrives.
        this.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
