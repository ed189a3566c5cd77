/*
 * Layout params for one flex item, adding flex-specific fields to the i0_2 base. They can be
 * flattened into a Parcel together with the inherited margins and size. CREATOR is a ParcelCreator
 * built with index 0.
 */
package app.ui.flexbox;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.i0_2;

/**
 * Layout params of a flex item, writable to a Parcel.
 */
public final class FlexLayoutParams extends i0_2 implements FlexParcelable {

    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new ParcelCreator(0);

    /**
     * Defaults are -1 for flexBasisPercent and alignSelf, 1 for flexShrink, 0 for flexGrow and the
     * minimums, and View.MEASURED_SIZE_MASK (16777215) for both maximums.
     */
    public float flexBasisPercent = -1f;
    public float flexGrow;
    public float flexShrink = 1f;
    public int alignSelf = -1;
    public int minWidth;
    public int minHeight;
    public int maxWidth = View.MEASURED_SIZE_MASK;
    public int maxHeight = View.MEASURED_SIZE_MASK;
    public boolean wrapBefore;

    public FlexLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Parcel values carry no names, so the reader must take them in this exact order.
        // wrapBefore is written as one byte, 1 or 0, and the margins go bottom, left, right, top
        // before height and width.
        parcel.writeFloat(this.flexBasisPercent);
        parcel.writeFloat(this.flexGrow);
        parcel.writeInt(this.alignSelf);
        parcel.writeFloat(this.flexShrink);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeInt(this.maxHeight);
        parcel.writeByte((byte)(this.wrapBefore ? 1 : 0));
        parcel.writeInt(this.bottomMargin);
        parcel.writeInt(this.leftMargin);
        parcel.writeInt(this.rightMargin);
        parcel.writeInt(this.topMargin);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }

    public FlexLayoutParams(final int n, final int n2) {
        super(n, n2);
    }
}
