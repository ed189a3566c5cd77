package com.android.haki;

/**
 * Holds only static id tables, filled once when the class first loads.
 */
public abstract class ResourceIds
{
    public static final int attrIds[];
    public static final int dimenIds[];

    static
    {
        // Each array is a fixed, ordered run of consecutive ids; keep order when editing.
        // Debian's aapt puts attrs in type 01, so the HakiAdView attrs are pinned at 0x7f010258 on (public.xml).
        attrIds = new int[] {2130772568, 2130772569, 2130772570, 2130772571, 2130772572, 2130772573, 2130772574,
                2130772575, 2130772576, 2130772577, 2130772578, 2130772579, 2130772580, 2130772581, 2130772582};
        dimenIds = new int[] {2130969708, 2130969709, 2130969710, 2130969711, 2130969712};
    }
}
