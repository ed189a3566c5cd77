package com.android.haki.debugger;

import java.util.ArrayList;

public abstract class DebugItems {

    public static final ArrayList items;

    static {
        // Four cards, kinds 0 through 3, added once at class load.
        items = new ArrayList();
        items.add(new CardFactory(0));
        items.add(new CardFactory(1));
        items.add(new CardFactory(2));
        items.add(new CardFactory(3));
    }
}
