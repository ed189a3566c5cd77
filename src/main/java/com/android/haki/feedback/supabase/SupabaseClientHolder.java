/*
 * Builds the client lazily on first access, running the setup task once.
 */
package com.android.haki.feedback.supabase;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SupabaseClientHolder {

    public static final Lazy<Object> client = LazyKt.lazy(() -> new SupabaseSetupTask(0).value());
}
