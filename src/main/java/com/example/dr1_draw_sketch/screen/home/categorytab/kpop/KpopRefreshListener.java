/*
 * On a swipe-to-refresh gesture, points the KpopVM at the fragment's current category id and asks
 * it to fetch that album, then hides the spinner.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentKpopBinding;


public final class KpopRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final KpopFragment fragment;
    public final FragmentKpopBinding binding;

    public KpopRefreshListener(KpopFragment fragment,
        FragmentKpopBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
    }

    @Override
    public final void onRefresh() {
      KpopVM viewModel = fragment.getViewModel();
      viewModel.albumId = fragment.getIdCategory();
      // Reload the album of the current category in the view model's scope
      viewModel.fetchAlbum();
      // The spinner is cleared as soon as fetchAlbum returns, without waiting on any result it
      // reports.
      binding.swipeRefreshLayout.setRefreshing(false);
    }
  }
