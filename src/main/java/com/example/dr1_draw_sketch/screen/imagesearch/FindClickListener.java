package com.example.dr1_draw_sketch.screen.imagesearch;

import app.databinding.AdListBinding;
import app.functions.LambdaAdapter;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

/**
 * Logs the Find click with an interstitial ad. It gives both callbacks the same binding, and
 * SearchQueryHandler also gets the fragment.
 */
public final class FindClickListener implements View.OnClickListener {

    public final AdListBinding helper;
    public final ImageSearchFragment fragment;

    public FindClickListener(AdListBinding helper, ImageSearchFragment fragment) {
        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsLogger.logAndShowAdWithCallbacks(
                "scBrowserExplore_Find_CLICK",
                AdType.INTERSTITIAL,
                new LambdaAdapter(helper, 7),
                new SearchQueryHandler(helper, fragment),
                12

        );
    }
}
