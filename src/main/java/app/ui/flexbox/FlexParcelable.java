package app.ui.flexbox;

import android.os.Parcelable;

/**
 * A flex item that can be written to a Parcel.
 */
public interface FlexParcelable extends Parcelable {}
