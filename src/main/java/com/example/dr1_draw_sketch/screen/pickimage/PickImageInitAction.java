/*
 * Kotlin callback that sets the fragment view model's loading flag to true and then runs the
 * stored load action, in that order, so the flag is already set when loading begins.
 */
package com.example.dr1_draw_sketch.screen.pickimage;

import kotlin.Unit;

public final class PickImageInitAction implements kotlin.jvm.functions.Function0<Unit> {
    public final PickImageFragment fragment;
    public final PickImageAction loadAction;

    public PickImageInitAction(PickImageFragment fragment, PickImageAction loadAction) {
        this.fragment = fragment;
        this.loadAction = loadAction;
    }

    @Override
    public final Unit invoke() {
        fragment.getViewModel().setLoading(true);
        loadAction.invoke();
        return Unit.INSTANCE;
    }
}
