/*
 * Kotlin no-argument callback for the search tag screen whose effect is fixed by kind: 0 navigates
 * to the search screen through the navigation action, and any other kind navigates back. It
 * returns Unit.INSTANCE because Kotlin callers of Function0 expect a result.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag;

import com.example.dr1_draw_sketch.R;
import com.example.dr1_draw_sketch.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchTagAction implements Function0 {

    public final int kind;

    public final SearchTagFragment fragment;

    public SearchTagAction(SearchTagFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.navigate(R.id.action_searchTagFragment_to_searchFragment);
                break;
            default:
                this.fragment.navigateBack();
                break;
        }
        return Unit.INSTANCE;
    }
}
