/*
 * Handles two search-screen buttons chosen by kind: kind 0 logs a back event tagged with the
 * interstitial ad type and hands over a SearchClickHandler to run next, while every other kind
 * clears the search by querying an empty string.
 */
package com.example.dr1_draw_sketch.screen.home.search;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class SearchBackClickListener implements View.OnClickListener {

    public final int kind;

    public final SearchFragment fragment;

    public SearchBackClickListener(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                final SearchFragment fragment = this.fragment;
                AnalyticsLogger.logEvent("scSearch_BACK", AdType.INTERSTITIAL, new SearchClickHandler(fragment, 1));
                break;
            default:
                this.fragment.getViewModel().search("");
                break;
        }
    }
}
