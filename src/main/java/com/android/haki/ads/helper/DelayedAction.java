/*
 * Runs a stored callback at most once, either immediately or after a delay on the main thread, and
 * clears it afterwards.
 */
package com.android.haki.ads.helper;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class DelayedAction {

    public Function0<?> callback;

    public final void runAfter(long l) {
        Function0<?> adaction = callback;
        if(adaction != null) {
            // With a positive delay, a kind-1 ViewRunnable later invokes whatever callback is set
            // at that time and then clears it. A zero or negative delay runs the callback on the
            // calling thread.
            if(l > 0L) {
                Handler handler = new Handler(Looper.getMainLooper());
                ViewRunnable viewrunnable = new ViewRunnable(this, 1);
                handler.postDelayed(viewrunnable, l);
                return;
            }
            if(callback != null) {
                adaction.invoke();
            }
            callback = null;
        }
    }
}
