package com.example.dr1_draw_sketch.screen.home.search_tag;

import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.base.BaseFragment;

import kotlin.Unit;

public final class SearchTagAction implements I7.a_2 {

    public final int kind;

    public final SearchTagFragment fragment;

    public SearchTagAction(SearchTagFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 opens the search screen from the tag screen. Every other kind navigates back.
        switch (this.kind) {
            case 0:
                BaseFragment.navigateWithDefaults(this.fragment, R.id.action_searchTagFragment_to_searchFragment, null, 6);
                break;
            default:
                this.fragment.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
