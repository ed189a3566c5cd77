/*
 * Runnable that acts on its owner according to kind: it invokes a Function0, or it fires and
 * clears a DelayedAction's callback.
 */
package com.android.haki.ads.helper;

import kotlin.jvm.functions.Function0;

public final class ViewRunnable implements Runnable
{

    public final Object owner;

    public final int kind;

    public ViewRunnable(Object obj, int k)
    {
        this.kind = k;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                ((Function0<?>)this.owner).invoke();
                return;
            default:
                // With any other kind the owner must be a DelayedAction. Its callback is read when
                // this runs, not when it was posted, and is then set to null so it cannot fire
                // again.
                Object obj = this.owner;
                Function0<?> adaction = ((DelayedAction)obj).callback;
                if(adaction != null) {
                    adaction.invoke();
                }
                ((DelayedAction)obj).callback = null;
                return;
        }
    }
}
