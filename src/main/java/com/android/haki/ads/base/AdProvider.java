package com.android.haki.ads.base;

import android.content.Context;

import functions.AdConsumer;

/**
 * Implementers supply the full load, identity and teardown contract; subinterfaces add nothing.
 */
public interface AdProvider {
    public abstract void destroy();

    public abstract String getAdUnitId();

    public abstract Network getNetwork();

    public abstract void load(Context context, AdRequest2 adRequest2, AdLifecycleListener adLifecycleListener, AdConsumer adConsumer);

    public abstract AdType type();
}
