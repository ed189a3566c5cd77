/*
 * Holds a fixed array of ten integer attribute identifiers as a shared static constant.
 */
package com.android.haki.feedback;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130968636, 2130968835, 2130969039, 2130969067, 2130969096, 2130969156, 2130969244,
            2130969249, 2130969643, 2130969644};
}
