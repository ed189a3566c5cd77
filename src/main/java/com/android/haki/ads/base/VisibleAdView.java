/*
 * HakiAdView that makes itself visible when a child is added through the single-argument addView
 * overload.
 */
package com.android.haki.ads.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class VisibleAdView extends HakiAdView {

    @Override
    public final void addView(View view) {
        super.addView(view);
        // Adding any child makes this container shown.
        setVisibility(View.VISIBLE);
    }

    public VisibleAdView(Context context) {
        super(context);
    }
}
