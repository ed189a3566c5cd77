/*
 * Handles swipe-to-refresh in the total tab by asking the fragment's view model to reload its
 * data, then hiding the refresh spinner.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.FragmentTotalBinding;

public final class TotalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TotalFragment fragment;
    public final FragmentTotalBinding binding;

    public TotalRefreshListener(TotalFragment fragment,
        FragmentTotalBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
    }

    @Override
    public final void onRefresh() {
      fragment.getViewModel().loadData();
      // The spinner is cleared as soon as loadData returns, without waiting on any result it
      // produces.
      binding.swipeRefreshLayout.setRefreshing(false);
    }
  }
