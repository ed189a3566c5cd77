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
        attrIds = new int[] {2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
                2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190};
        dimenIds = new int[] {2130969708, 2130969709, 2130969710, 2130969711, 2130969712};
    }
}
