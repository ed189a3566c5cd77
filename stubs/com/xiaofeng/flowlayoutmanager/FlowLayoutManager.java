// Stand-in for com.xiaofeng:flowlayoutmanager, not served by the registry: called members only.
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in rows like words in a paragraph: an item that does not fit in the rest of the
 * row starts the next row. Scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;
    private int scrollOffset;
    private int contentHeight;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rowStart = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (x + width > right && x > left) {
                shiftRow(rowStart, i, right - x);
                x = left;
                y += rowHeight;
                rowHeight = 0;
                rowStart = i;
            }
            layoutDecoratedWithMargins(child, x, y - scrollOffset, x + width, y - scrollOffset + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        shiftRow(rowStart, getChildCount(), right - x);
        contentHeight = y + rowHeight + getPaddingBottom();
    }

    /** Moves the row's items to the right edge when the alignment asks for it. */
    private void shiftRow(int from, int to, int freeSpace) {
        if (alignment != Alignment.RIGHT || freeSpace <= 0) return;
        for (int i = from; i < to; i++) {
            getChildAt(i).offsetLeftAndRight(freeSpace);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
