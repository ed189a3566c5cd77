package com.example.dr1_draw_sketch.screen.drawingcompleted;

import util.AdAction;

import kotlin.Unit;

public final class DrawingCompletedRetryAction implements AdAction {

    public final DrawingCompletedFragment fragment;

    public DrawingCompletedRetryAction(DrawingCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Retrying reloads the whole fragment; Unit is returned to meet the Kotlin function
        // contract.
        DrawingCompletedFragment.reload(fragment);
        return Unit.INSTANCE;
    }


}
