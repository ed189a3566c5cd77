/*
 * A one-argument function whose kind picks the behaviour: kind 0 turns the argument into a JSON
 * string with the shared Gson instance, and other kinds return it unchanged.
 */
package com.android.haki.remote;

import com.android.haki.utils.GsonHolder;

import kotlin.jvm.functions.Function1;

public final class JsonSerializer implements Function1 {
    public final int kind;

    public JsonSerializer(int i) {
        this.kind = i;
    }

    @Override // functions.SingleArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GsonHolder.gson.toJson(obj);
            default:
                return obj;
        }
    }
}
