/*
 * Drops clicks that arrive within the interval after the last accepted one, timed by the uptime
 * clock.
 */
package com.example.dr1_draw_sketch.extension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.SystemClock;
import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime;
    public final long intervalMillis;
    public final Function0<Unit> action;

    public DebouncedClickListener(long intervalMillis, Function0<Unit> action) {
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.action.invoke();
        // The stamp is taken after the action returns. With a 500 ms interval and a stamp of 1000,
        // a click at 1300 is dropped and one at 1600 runs.
        this.lastClickTime = SystemClock.elapsedRealtime();
    }
}
