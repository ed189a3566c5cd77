package com.android.haki.remote;

import android.content.Context;

import appcontext.AppContextHolder;

import functions.NoArgFunction;

public final class RemoteConfigPrefsProvider implements NoArgFunction {
    @Override // functions.NoArgFunction
    public final Object invoke() {
        Context context = AppContextHolder.context;
        if (context != null) {
            return context.getSharedPreferences("haki-remote-config", 0);
        }
        // Fails until AppContextHolder.context is set, so call this only after initialization.
        // Mode 0 is MODE_PRIVATE.
        throw new IllegalStateException("Haki has not been initialized.");
    }
}
