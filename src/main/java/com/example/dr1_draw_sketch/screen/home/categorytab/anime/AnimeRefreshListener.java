/*
 * Handles pull-to-refresh in the anime tab by asking the view model to reload the fragment's
 * current category id.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime;

import app.databinding.FragmentAnimeBinding;

public final class AnimeRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
   public final FragmentAnimeBinding binding;
   public final AnimeFragment fragment;

   public AnimeRefreshListener(AnimeFragment fragment, FragmentAnimeBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   // Reloads the current category when the list is pulled to refresh.
   @Override
   public final void onRefresh() {
      AnimeFragment fragment = this.fragment;
      fragment.getViewModel().refresh(fragment.getIdCategory());
      // The spinner is turned off right after the request is made, without waiting for the reload
      // to finish.
      this.binding.swipeRefresh.setRefreshing(false);
   }
}
