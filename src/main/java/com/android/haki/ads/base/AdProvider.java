package com.android.haki.ads.base;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementers supply the full load, preload and identity contract; subinterfaces add nothing.
 */
public interface AdProvider {
    public abstract void preload();

    public abstract String getAdUnitId();

    public abstract Network getNetwork();

    public abstract void load(Context context, AdRequest adRequest2, AdLifecycleListener adLifecycleListener, Function1<? super AdSession, Unit> adConsumer);

    public abstract AdType type();
}
