/*
 * Kotlin no-argument callback that reloads the drawing-completed fragment and returns Unit, so
 * Java code can serve as a retry lambda.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted;

import kotlin.Unit;

public final class DrawingCompletedRetryAction implements kotlin.jvm.functions.Function0<Unit> {

    public final DrawingCompletedFragment fragment;

    public DrawingCompletedRetryAction(DrawingCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.reload();
        return Unit.INSTANCE;
    }


}
