/*
 * Lets a coroutine context pass uncaught exceptions to a plain Kotlin function. Registering under
 * CoroutineExceptionHandler.Key is what lets coroutines find this element. handleException ignores
 * the context and discards the function's return value.
 */
package com.example.dr1_draw_sketch.extension;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final Function1<Object, Object> handler;

    public CoroutineErrorHandler(Function1<Object, Object> handler) {
        super(CoroutineExceptionHandler.Key);
        this.handler = handler;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        handler.invoke(exception);
    }
}
