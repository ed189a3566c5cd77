/*
 * Handles pull-to-refresh on the search tag screen by asking its view model to fetch tags and then
 * albums, passing true to the album fetch. The refresh spinner is switched off as soon as both
 * calls return.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;


import com.example.dr1_draw_sketch.databinding.FragmentSearchTagBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


public final class SearchTagRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SearchTagFragment fragment;
    public final FragmentSearchTagBinding binding;

    public SearchTagRefreshListener(SearchTagFragment fragment, FragmentSearchTagBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        SearchTagFragment fragment2 = this.fragment;
        SearchTagVM viewModel = (SearchTagVM) fragment2.getSearchViewModel();
        viewModel.fetchSearchTag();
        viewModel.fetchAlbums(true);
        this.binding.swipeRefresh.setRefreshing(false);
    }
}
