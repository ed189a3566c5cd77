/*
 * Routes clicks in the bottom-sheet filter dialog to its view model, using one listener class for
 * every button and picking the effect from the integer type fixed at construction. Each click
 * reaches the view model through the dialog, then selects a home option, writes a difficulty or
 * time state straight into its MutableStateFlow, sets a progress state through the view model, or
 * dismisses the dialog.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.FilterProgressState;
import com.example.dr1_draw_sketch.screen.home.HomeFilterAction;
import com.example.dr1_draw_sketch.screen.home.HomeScreenBase;
import com.example.dr1_draw_sketch.screen.home.HomeSearchAction;
import com.example.dr1_draw_sketch.screen.home.HomeSortAction;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FilterSheetClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 filter option, 1–2 difficulty, 3–4 time, 5–6 closing, 7–8
     * search and sort options, 9–11 progress, and any other value DONE progress.
     */
    public final int type;

    public final BottomSheetFilterDialogFragment dialog;

    public FilterSheetClickListener(BottomSheetFilterDialogFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.dialog.getViewModel().selectOption(HomeFilterAction.INSTANCE);
                break;
            case 1: {
                BottomSheetFilterViewModel viewModel = this.dialog.getViewModel();
                FilterByDifficultyState state = FilterByDifficultyState.EASIEST;
                MutableStateFlow difficultyState = viewModel.difficultyState;
                // Difficulty goes straight into the state flow rather than through a setter, and a
                // StateFlow ignores a value equal to its current one, so tapping the option
                // already chosen emits nothing to collectors.
                difficultyState.setValue(state);
                break;
            }
            case 2: {
                BottomSheetFilterViewModel viewModel = this.dialog.getViewModel();
                FilterByDifficultyState state = FilterByDifficultyState.HARDEST;
                MutableStateFlow difficultyState = viewModel.difficultyState;
                difficultyState.setValue(state);
                break;
            }
            case 3: {
                BottomSheetFilterViewModel viewModel = this.dialog.getViewModel();
                // Same direct flow write as the difficulty cases, but for the time ordering.
                FilterByTimeState state = FilterByTimeState.NEWEST;
                MutableStateFlow timeState = viewModel.timeState;
                timeState.setValue(state);
                break;
            }
            case 4: {
                BottomSheetFilterViewModel viewModel = this.dialog.getViewModel();
                FilterByTimeState state = FilterByTimeState.OLDEST;
                MutableStateFlow timeState = viewModel.timeState;
                timeState.setValue(state);
                break;
            }
            case 5: {
                BottomSheetFilterDialogFragment dialog = this.dialog;
                BottomSheetFilterViewModel viewModel = dialog.getViewModel();
                // Reads the current option, time, progress and difficulty before dismissing, and
                // casts each getValue to the type its flow is expected to hold, so a flow holding
                // another type throws ClassCastException here.
                HomeScreenBase option = (HomeScreenBase) viewModel.option.getValue();
                FilterByTimeState timeState = (FilterByTimeState) viewModel.timeState.getValue();
                FilterProgressState progressState = (FilterProgressState) viewModel.progressState.getValue();
                FilterByDifficultyState difficultyState = (FilterByDifficultyState) viewModel.difficultyState.getValue();
                dialog.dismiss();
                break;
            }
            case 6:
                this.dialog.dismiss();
                break;
            case 7:
                this.dialog.getViewModel().selectOption(HomeSearchAction.INSTANCE);
                break;
            case 8:
                this.dialog.getViewModel().selectOption(HomeSortAction.INSTANCE);
                break;
            case 9:
                this.dialog.getViewModel().setProgressState(FilterProgressState.ALL);
                break;
            case 10:
                this.dialog.getViewModel().setProgressState(FilterProgressState.DRAWING);
                break;
            case 11:
                this.dialog.getViewModel().setProgressState(FilterProgressState.TODO);
                break;
            // The default branch takes 12 and every other unmatched type, so any unknown type
            // value means DONE.
            default:
                this.dialog.getViewModel().setProgressState(FilterProgressState.DONE);
                break;
        }
    }
}
