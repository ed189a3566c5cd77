/*
 * On a swipe-to-refresh gesture, asks the fragment's CartoonVM to fetch the album again and then
 * turns off the refresh indicator in the bound layout.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.dr1_draw_sketch.databinding.FragmentCartoonBinding;


public final class CartoonRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CartoonFragment fragment;
    public final FragmentCartoonBinding binding;

    public CartoonRefreshListener(final CartoonFragment fragment, final FragmentCartoonBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onRefresh() {
        final CartoonVM viewModel = this.fragment.getViewModel();
        viewModel.fetchAlbum();
        // The indicator is cleared as soon as fetchAlbum returns rather than being tied to any
        // later result.
        this.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
