/*
 * Parcelable pair of ints, anchorPosition and anchorOffset. CREATOR is a ParcelCreator built with
 * index 1.
 */
package app.ui.flexbox;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved anchor position and offset of the flexbox layout manager.
 */
public final class SavedState implements Parcelable {

    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(1);
    public int anchorPosition;
    public int anchorOffset;

    @Override
    public final String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Position is written first, then offset. Reading must follow the same order, since the
        // Parcel stores no field names.
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
