/*
 * Builds one debugger row view for the activity, inside the given container.
 */
package com.android.haki.debugger;

import android.view.View;
import android.widget.LinearLayout;

public interface DebugItemFactory {
    public abstract View inflate2(HakiDebuggerActivity hakidebuggeractivity, LinearLayout linearlayout);
}
