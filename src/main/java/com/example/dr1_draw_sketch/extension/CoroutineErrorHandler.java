package com.example.dr1_draw_sketch.extension;

import functions.AdapterHelper;

import kotlinx.coroutines.y_2;
import kotlinx.coroutines.z_2;

/**
 * Passes every exception it receives to the handler. The coroutine context that comes with it is
 * ignored.
 */
public final class CoroutineErrorHandler extends kotlin.coroutines.a_2 implements z_2 {

    public final AdapterHelper handler;

    public CoroutineErrorHandler(AdapterHelper handler) {
        super(y_2.a);
        this.handler = handler;
    }

    @Override
    public final void O0(Throwable exception, kotlin.coroutines.h_2 context) {
        handler.invoke(exception);
    }
}
