/*
 * Public, mutable scratch values shared by the steps of a flexbox layout pass. Apart from
 * toString() it holds no logic.
 */
package app.ui.flexbox;

/**
 * Temporary values used during the flexbox layout calculation.
 */
public final class LayoutState {
    public int available;
    public int flexLinePosition;
    public int position;
    public int offset;
    public boolean infinite;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int itemDirection;
    public int layoutDirection;
    public boolean hasFlexLines;

    @Override
    public final String toString() {
        // infinite and hasFlexLines are left out of this string.
        return "LayoutState{mAvailable=" + this.available + ", mFlexLinePosition=" + this.flexLinePosition + ", mPosition=" + this.position + ", mOffset=" + this.offset + ", mScrollingOffset=" + this.scrollingOffset + ", mLastScrollDelta=" + this.lastScrollDelta + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + '}';
    }
}
