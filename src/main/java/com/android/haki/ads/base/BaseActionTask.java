package com.android.haki.ads.base;

import functions.AdAction;
import functions.AdConsumer;

public final class BaseActionTask implements AdAction
{

    public final AdSession target;

    public final AdConsumer onInvoke;

    public final int kind;

    public BaseActionTask(AdConsumer onInvoke, AdSession target, int k)
    {
        this.kind = k;
        this.onInvoke = onInvoke;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both branches call onInvoke with target and return Unit, so kind currently never changes
        // behaviour.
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
