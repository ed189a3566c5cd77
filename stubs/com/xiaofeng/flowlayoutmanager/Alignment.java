// Stand-in for com.xiaofeng:flowlayoutmanager, not served by the registry: called members only.
package com.xiaofeng.flowlayoutmanager;

/** Which side the items of a row gather on. */
public enum Alignment {
    LEFT,
    RIGHT
}
