package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

import refresh.RefreshListener;

import app.databinding.FragmentKpopBinding;

import androidx.lifecycle.t_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class KpopRefreshListener implements RefreshListener {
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
      // The id is set before the launch, so the fetch loads the category the fragment currently
      // shows.
      viewModel.albumId = fragment.getIdCategory();
      // Reload the album of the current category in the view model's scope
      C_2.A(t_2.l(viewModel), L_2.c, null, new KpopVM$fetchAlbum$1(viewModel, null), 2);
      // Cleared as soon as the launch call returns, whatever the fetch does.
      binding.swipeRefreshLayout.setRefreshing(false);
    }
  }
