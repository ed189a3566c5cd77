/*
 * Supplies the shared preferences file for remote config, opened from a static application-context
 * holder.
 */
package com.android.haki.remote;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppContextHolder;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigPrefsProvider implements Function0<SharedPreferences> {
    @Override
    public final SharedPreferences invoke() {
        Context context = AppContextHolder.context;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences("haki-remote-config", 0);
        }
        // Fails fast when called before the context holder has been set.
        throw new IllegalStateException("Haki has not been initialized.");
    }
}
