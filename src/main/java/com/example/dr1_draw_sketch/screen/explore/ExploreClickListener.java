package com.example.dr1_draw_sketch.screen.explore;

import android.view.View;

import app.functions.SwitchLambda;

import com.example.dr1_draw_sketch.screen.listimage.ViewMode;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlinx.coroutines.flow.F_2;

public final class ExploreClickListener implements View.OnClickListener {

    public final int type;
    public final ExploreFragment fragment;

    public ExploreClickListener(ExploreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is the back button; every other type logs the click and toggles the view mode.
        switch (this.type) {
            case 0:
                this.fragment.handleBack();

                break;
            default:
                AnalyticsLogger.logEvent("scExplore_ViewMode_CLICK", null, new ExploreActionHandler(this.fragment, 3), new SwitchLambda(29), 14);
                F_2 viewMode = this.fragment.getExploreViewModel().viewModeState;
                ViewMode pen = (ViewMode) viewMode.getValue();
                // This matches on ordinal, so reordering ViewMode constants changes the mapping.
                // Any other ordinal leaves the mode unchanged.
                switch (pen.ordinal()) {
                    case 2:
                        viewMode.j(null, ViewMode.STAGGERED_2);
                        return;
                    case 3:
                        viewMode.j(null, ViewMode.STAGGERED_3);
                        return;
                }
                break;
        }
    }


}
