/*
 * One click listener shared by explore-screen controls, with type choosing the action. Type 0
 * sends the user back. Every other type logs a view-mode click and then toggles the grid between
 * two and three staggered columns by writing the view model's state flow.
 */
package com.example.dr1_draw_sketch.screen.explore;

import android.view.View;

import app.functions.SwitchLambda;

import com.example.dr1_draw_sketch.screen.listimage.ViewMode;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ExploreClickListener implements View.OnClickListener {

    /**
     * 0 selects the back action; any other value selects the view-mode toggle.
     */
    public final int type;
    public final ExploreFragment fragment;

    public ExploreClickListener(ExploreFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.handleBack();

                break;
            default:
                AnalyticsLogger.logEvent("scExplore_ViewMode_CLICK", null, new ExploreActionHandler(this.fragment, 3), new SwitchLambda(29));
                // Reading and then writing this same state flow means any collector of the flow
                // receives the new mode.
                MutableStateFlow<ViewMode> viewMode = this.fragment.getExploreViewModel().getViewModeState();
                ViewMode pen = viewMode.getValue();
                // The 3-column mode switches to 2 columns and the 2-column mode to 3. Any other mode
                // is left unchanged.
                switch (pen) {
                    case STAGGERED_3:
                        // Example: a grid currently showing STAGGERED_3 becomes STAGGERED_2 after
                        // one click, and returns to STAGGERED_3 after a second click.
                        viewMode.setValue(ViewMode.STAGGERED_2);
                        return;
                    case STAGGERED_2:
                        viewMode.setValue(ViewMode.STAGGERED_3);
                        return;
                }
                break;
        }
    }


}
