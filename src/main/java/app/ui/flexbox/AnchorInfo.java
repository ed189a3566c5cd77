/*
 * Anchor state for one FlexboxLayoutManager layout pass. reset() returns every mutable field
 * except perpendicularCoordinate to an unset value and derives layoutFromEnd from the manager.
 * assignCoordinate() then reads the manager to fill coordinate. All manager state is read through
 * the reference fixed at construction.
 */
package app.ui.flexbox;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * A data class to hold an anchor information.
 */
public final class AnchorInfo {
    public int position;
    public int flexLinePosition;
    public final FlexboxLayoutManager flexboxLayoutManager;
    public int coordinate;
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;

    public AnchorInfo(final FlexboxLayoutManager flexboxLayoutManager) {
        this.flexboxLayoutManager = flexboxLayoutManager;
        this.perpendicularCoordinate = 0;
    }

    public static void assignCoordinate(final AnchorInfo anchorInfo) {
        final FlexboxLayoutManager flexboxLayoutManager = anchorInfo.flexboxLayoutManager;
        // When f1() is true or v is false, both cases read D directly. Otherwise only the start
        // case changes, to o minus D.k(), while layoutFromEnd still takes D.g().
        if (flexboxLayoutManager.f1() || !flexboxLayoutManager.v) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ? flexboxLayoutManager.D.g() : flexboxLayoutManager.D.k();
            return;
        }
        anchorInfo.coordinate = anchorInfo.layoutFromEnd ? flexboxLayoutManager.D.g() : flexboxLayoutManager.o - flexboxLayoutManager.D.k();
    }

    public static void reset(final AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        // -1 and Integer.MIN_VALUE mark the positions and the coordinate as unset until a later
        // step assigns them.
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        final FlexboxLayoutManager flexboxLayoutManager = anchorInfo.flexboxLayoutManager;
        // layoutFromEnd is true only when r is 2, or when r is 0 and q is 3 (f1() false) or 1
        // (f1() true). For example, f1() false, r 0, q 3 gives true, while r 1 gives false for any
        // q.
        if (!flexboxLayoutManager.f1()) {
            final int r = flexboxLayoutManager.r;
            final boolean b = false;
            if (r == 0) {
                boolean b2 = b;
                if (flexboxLayoutManager.q == 3) {
                    b2 = true;
                }
                anchorInfo.layoutFromEnd = b2;
            } else {
                boolean b3 = b;
                if (r == 2) {
                    b3 = true;
                }
                anchorInfo.layoutFromEnd = b3;
            }
        }
        else {
            final int r2 = flexboxLayoutManager.r;
            final boolean b4 = false;
            if (r2 == 0) {
                boolean b5 = b4;
                if (flexboxLayoutManager.q == 1) {
                    b5 = true;
                }
                anchorInfo.layoutFromEnd = b5;
            } else {
                boolean b6 = b4;
                if (r2 == 2) {
                    b6 = true;
                }
                anchorInfo.layoutFromEnd = b6;
            }
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mFlexLinePosition=" + this.flexLinePosition + ", mCoordinate=" + this.coordinate + ", mPerpendicularCoordinate=" + this.perpendicularCoordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + ", mAssignedFromSavedState=" + this.assignedFromSavedState + '}';
    }
}
