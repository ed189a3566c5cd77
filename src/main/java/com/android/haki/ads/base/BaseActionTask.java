/*
 * Deferred task that passes its stored AdSession to its stored consumer when invoked, then returns
 * Unit.
 */
package com.android.haki.ads.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BaseActionTask implements Function0<Object>
{

    public final AdSession target;

    public final Function1<? super AdSession, Unit> onInvoke;

    public final int kind;

    public BaseActionTask(Function1<? super AdSession, Unit> onInvoke, AdSession target, int k)
    {
        this.kind = k;
        this.onInvoke = onInvoke;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the value of kind never changes the result, and a
        // null target is passed on as is.
        switch(this.kind) {
            case 0:
                this.onInvoke.invoke(this.target);
                return kotlin.Unit.INSTANCE;
            default:
                this.onInvoke.invoke(this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
