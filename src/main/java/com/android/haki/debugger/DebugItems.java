/*
 * Ordered, static list of card factories, each turning a Context into a DebugCard. Kinds 0 through
 * 3 are added once at class load, in that order.
 */
package com.android.haki.debugger;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public abstract class DebugItems {

    public static final ArrayList<Function1<Context, DebugCard>> items;

    static {
        items = new ArrayList();
        items.add(new CardFactory(0));
        items.add(new CardFactory(1));
        items.add(new CardFactory(2));
        items.add(new CardFactory(3));
    }
}
