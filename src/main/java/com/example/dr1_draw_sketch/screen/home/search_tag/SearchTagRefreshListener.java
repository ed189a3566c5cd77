package com.example.dr1_draw_sketch.screen.home.search_tag;

import androidx.lifecycle.t_2;

import databinding.SearchTagBinding;

import kotlinx.coroutines.C_2;

/**
 * This is the swipe-to-refresh handler for the tag screen. It reloads both the tags and the
 * albums.
 */
public final class SearchTagRefreshListener implements C2.j {

    public final SearchTagFragment fragment;
    public final SearchTagBinding binding;

    public SearchTagRefreshListener(SearchTagFragment fragment, SearchTagBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void a() {
        SearchTagFragment fragment2 = this.fragment;
        SearchTagVM viewModel = (SearchTagVM) fragment2.searchViewModel.getValue();
        C_2.A(t_2.l(viewModel), null, null, new SearchTagVM$fetchSearchTag$1(viewModel, null), 3);
        viewModel.fetchAlbums(true);
        // The spinner is cleared as soon as both loads have been started, not when their results
        // arrive.
        this.binding.swipeRefreshLayout.setRefreshing(false);
    }
}
