/*
 * Handles a click on the image-search find button. It logs an analytics event tagged with an
 * interstitial ad type and adds the current search text as a parameter. It also hands the logger a
 * SearchQueryHandler built from the same binding and fragment.
 */
package com.example.dr1_draw_sketch.screen.imagesearch;

import com.example.dr1_draw_sketch.databinding.FragmentImageSearchBinding;
import kotlin.Unit;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class FindClickListener implements View.OnClickListener {

    public final FragmentImageSearchBinding helper;
    public final ImageSearchFragment fragment;

    public FindClickListener(FragmentImageSearchBinding helper, ImageSearchFragment fragment) {
        this.helper = helper;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsLogger.logEvent(
                "scBrowserExplore_Find_CLICK",
                AdType.INTERSTITIAL,
                builder -> {
                    // The input text is read each time this builder lambda runs, so it reflects
                    // the field at that moment rather than when the listener was created.
                    builder.param("contentSearchBrowser", helper.searchInput.getText().toString());
                    return Unit.INSTANCE;
                },
                new SearchQueryHandler(helper, fragment)

        );
    }
}
