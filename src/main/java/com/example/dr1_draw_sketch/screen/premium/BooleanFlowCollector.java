/*
 * Shared stateless flow collector that unboxes each emitted value as a Boolean and completes at
 * once with Unit, never suspending. A null or non-Boolean value fails the cast.
 */
package com.example.dr1_draw_sketch.screen.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanFlowCollector implements FlowCollector {
    public static final BooleanFlowCollector INSTANCE = new BooleanFlowCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        boolean b = (Boolean) value;
        return Unit.INSTANCE;
    }
}
