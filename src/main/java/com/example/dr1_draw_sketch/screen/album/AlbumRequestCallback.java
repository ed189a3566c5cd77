/*
 * Wraps a callback so that invoking it first sets the fragment view model's permission-pending
 * flag to true, then runs the wrapped callback and returns Unit.
 */
package com.example.dr1_draw_sketch.screen.album;

import kotlin.Unit;

public final class AlbumRequestCallback implements kotlin.jvm.functions.Function0<Unit> {
    public final AlbumFragment fragment;
    public final kotlin.jvm.functions.Function0 callback;

    public AlbumRequestCallback(AlbumFragment fragment, kotlin.jvm.functions.Function0 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        this.fragment.getViewModel().setPermissionPending(true);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
