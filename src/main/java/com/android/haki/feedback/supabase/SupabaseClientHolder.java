package com.android.haki.feedback.supabase;

import kotlin.e_2;
import kotlin.f_2;

public abstract class SupabaseClientHolder {

    /**
     * A single shared instance per process, built from SupabaseSetupTask kind 0.
     */
    public static final e_2 client = f_2.b(new SupabaseSetupTask(0));
}
