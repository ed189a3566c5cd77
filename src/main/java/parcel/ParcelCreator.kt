/*
 * Serves as one Parcelable.Creator for many types, with kind, fixed at construction, choosing both
 * the type createFromParcel rebuilds and the element type newArray allocates. A Parcel stores no
 * field names, so each branch must read values in exactly the order the matching type writes them.
 * Kinds 0 to 22 each map to one type; any other kind reads a SafeParcelReader-framed object and
 * keeps only its field 2 as a Bundle. Where a constructor receives the parcel and more fields are
 * read after it, whatever that constructor reads comes first in the stream.
 */
package parcel

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.slider.c_2
import com.google.firebase.perf.util.Timer
import ipc.BinderConstants
import ipc.BinderHolder
import ipc.BinderInterface
import ipc.BinderProxy
import app.state.StateHolder
import app.ui.animation2.AnimationState
import widget.ParcelableCounter
import widget.ParcelableFlag
import parcelables.ParcelableEntry
import parcelables.ParcelableGroup
import parcelables.ParcelableItem
import parcelables.ParcelableNode
import saved.ParcelablePayload
import saved.ParcelableRecord
import saved.ParcelableSnapshot
import bundles.BundleHolder
import java.util.Locale

/**
 * kind never changes after construction, so each type needs its own instance; for example,
 * ParcelCreator(6) always yields Timer objects and Timer arrays.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Returns Any?, so callers cast the result to the type that kind selects; reading starts at
     * the parcel's current data position.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                return ParcelableState(parcel)
            }
            1 -> {
                // After the constructor, fields a, c, d, e, f and g are read in that order; d is
                // sent as an int, where 1 means true and any other value means false.
                return com.airbnb.lottie.d_2(parcel).apply {
                    a = parcel.readString()
                    c = parcel.readFloat()
                    d = parcel.readInt() == 1
                    e = parcel.readString()
                    f = parcel.readInt()
                    g = parcel.readInt()
                }
            }
            2 -> {
                // The Months are read as start, end, openAt, but passed as start, end, validator,
                // openAt, so the order on the wire differs from the argument order.
                val start = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val end = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val openAt = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader
                )
                val firstDayOfWeek = parcel.readInt()
                return CalendarConstraints(
                    start,
                    end,
                    validator,
                    openAt,
                    firstDayOfWeek
                )
            }
            3 -> {
                // A single long is the whole parcelled state of this type.
                return com.google.android.material.datepicker.d_2(
                    parcel.readLong()
                )
            }
            4 -> {
                // The two ints are read in the same order Month.create takes them.
                return Month.create(
                    parcel.readInt(),
                    parcel.readInt()
                )

            }
            5 -> {
                return c_2(parcel).apply {
                    a = parcel.readFloat()
                    b = parcel.readFloat()
                    // readList fills the new list in place, using Float's class loader for its
                    // elements.
                    c = ArrayList<Float>().also {
                        parcel.readList(
                            it, Float::class.java.classLoader
                        )
                    }
                    d = parcel.readFloat()
                    // Only element 0 of the boolean array is kept; a null array fails the !! check
                    // and an empty one fails the index, so at least one element must be present.
                    e = parcel.createBooleanArray()!![0]
                }
            }
            6 -> {
                // The two longs are passed in the order they were read.
                return Timer(
                    parcel.readLong(),
                    parcel.readLong()
                )
            }
            7 -> {
                val holder = BinderHolder()
                // The strong binder may be null; in that case receiver stays null and the holder
                // is returned without one.
                val binder: IBinder? = parcel.readStrongBinder()
                // Touches the stub's static state so its class gets initialized.
                BinderConstants.transactionCode
                var receiver: BinderInterface? = null
                if (binder != null) {
                    // queryLocalInterface returns the local object when the binder belongs to this
                    // process, so calls avoid IPC; otherwise a BinderProxy wraps the remote
                    // binder.
                    val ii: IInterface? = binder.queryLocalInterface(BinderInterface.DESCRIPTOR)
                    if (ii is BinderInterface) {
                        receiver = ii
                    } else {
                        val proxy = BinderProxy()
                        receiver = proxy
                        proxy.remote = binder
                    }
                }
                holder.receiver = receiver
                return holder
            }
            8 -> {
                // Fields i, k, l, m and t get defaults here, but each is read again below, so the
                // values from the parcel replace them.
                return e5.b_2(0).apply {
                    i = 255
                    k = -2
                    l = -2
                    m = -2
                    t = true

                    a = parcel.readInt()
                    // Nullable ints travel as Serializable so that null survives the round trip; a
                    // cast throws ClassCastException if the stream holds a different type at that
                    // spot.
                    b = parcel.readSerializable() as Int?
                    c = parcel.readSerializable() as Int?
                    d = parcel.readSerializable() as Int?
                    e = parcel.readSerializable() as Int?
                    f = parcel.readSerializable() as Int?
                    g = parcel.readSerializable() as Int?
                    h = parcel.readSerializable() as Int?
                    i = parcel.readInt()
                    j = parcel.readString()
                    k = parcel.readInt()
                    l = parcel.readInt()
                    m = parcel.readInt()
                    o = parcel.readString()
                    p = parcel.readString()
                    q = parcel.readInt()
                    // The read order does not follow the field names: C comes before A and B, and
                    // t, n and D come last, so the wire order has to be matched exactly as
                    // written.
                    s = parcel.readSerializable() as Int?
                    u = parcel.readSerializable() as Int?
                    v = parcel.readSerializable() as Int?
                    w = parcel.readSerializable() as Int?
                    x = parcel.readSerializable() as Int?
                    y = parcel.readSerializable() as Int?
                    z = parcel.readSerializable() as Int?
                    C = parcel.readSerializable() as Int?
                    A = parcel.readSerializable() as Int?
                    B = parcel.readSerializable() as Int?
                    t = parcel.readSerializable() as Boolean?
                    n = parcel.readSerializable() as Locale?
                    D = parcel.readSerializable() as Boolean?
                }
            }

            9 -> {
                // Nine boolean flags follow the string, each an int where any non-zero value means
                // true; a presence int for the child list comes after them.
                return AdEnableConfig(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        // The size is read only when the presence int is non-zero: presence 0
                        // gives null, while presence 1 followed by size 0 gives an empty list.
                        val size = parcel.readInt()
                        ArrayList<AdEnableConfig>(size).also { list ->
                            repeat(size) {
                                // Children are read recursively through the same type's CREATOR,
                                // so nested configs are decoded from the same stream in sequence.
                                list.add(AdEnableConfig.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            10 -> {
                // AdType and Network are stored by enum name, and valueOf throws on an unknown
                // name. Network and the trailing long are each preceded by a presence int, where 0
                // means null.
                return PlacementConfig(
                    parcel.readString(),
                    AdType.valueOf(parcel.readString()!!),

                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else Network.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) parcel.readLong() else null
                )

            }

            11 -> {
                // Unlike kind 9, this list has no presence int: a size is always read, and the
                // list is never null.
                return PlacementPrimaryConfig(
                    parcel.readInt() != 0,
                    parcel.readInt().let { size ->
                        ArrayList<PlacementConfig>(size).also { list ->
                            repeat(size) {
                                // Each element takes its fields from the stream in turn, so the
                                // count must match the number of configs written.
                                list.add(PlacementConfig.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            12 -> {
                return StateHolder(parcel).apply {
                    // readValue carries its own type tag, so null round-trips; the cast fails if
                    // the stored value is not an Int.
                    value = parcel.readValue(StateHolder::class.java.classLoader) as Int?
                }
            }
            13 -> {
                // The counter is built without the parcel, so this single int is all the state it
                // reads.
                val counter = ParcelableCounter().apply {
                    count = parcel.readInt()
                }
                return counter;
            }
            14 -> {

                return ParcelableFlag(parcel).apply {
                    // A byte of 0 means false, and any other value means true.
                    flag = parcel.readByte() != 0.toByte()
                }
            }

            15 -> {

                // Kinds 15 to 21 leave all reading to each type's own parcel constructor.
                return ParcelableItem(
                    parcel
                )
            }

            16 -> {

                return ParcelableGroup(
                    parcel
                )
            }

            17 -> {

                return ParcelableEntry(
                    parcel
                )
            }

            18 -> {

                return ParcelableNode(
                    parcel
                )
            }
            19 -> {

                return ParcelableRecord(
                    parcel
                )
            }

            20 -> {

                return ParcelableSnapshot(
                    parcel
                )
            }
            21 -> {

                return ParcelablePayload(
                    parcel
                )
            }
            22 -> {
                return AnimationState().apply {
                    id = parcel.readInt()
                    // The nested parcelable is read with AnimationState's class loader.
                    savedStates = parcel.readParcelable<com.google.android.material.internal.f_2>(AnimationState::class.java.classLoader)
                }
            } else -> {
                // Every kind not matched above falls through to here, including negative values
                // and values above 22.
                var bundle: Bundle? = null
                // validateObjectHeader reads the object header and returns the position where the
                // object ends; the loop then reads field headers until it reaches that position.
                val validateObjectHeader: Int = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < validateObjectHeader) {
                    val readHeader: Int = SafeParcelReader.readHeader(parcel)
                    // Only field id 2 is kept, and any other field is skipped by its own length.
                    // If field 2 appears twice, the last one wins; if it never appears, the holder
                    // gets a null bundle.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader)
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader)
                    }
                }
                // Throws if the read position does not stop exactly at the object's end, for
                // example when a field's length runs past it.
                SafeParcelReader.ensureAtEnd(
                    parcel,
                    validateObjectHeader
                )
                return BundleHolder(bundle)
            }
        }
    }

    /**
     * Allocates an array of nulls whose element type matches what createFromParcel returns for the
     * same kind; the default branch pairs with the Bundle branch above.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (kind) {
            0 -> {
                return arrayOfNulls<ParcelableState>(size)
            }

            1 -> {
                return arrayOfNulls<com.airbnb.lottie.d_2>(size)
            }
            2 -> {
                return arrayOfNulls<CalendarConstraints>(size)
            }

            3 -> {
                return arrayOfNulls<com.google.android.material.datepicker.d_2>(size)
            }

            4 -> {
                return arrayOfNulls<Month>(size)
            }

            5 -> {
                return arrayOfNulls<c_2>(size)
            }

            6 -> {
                return arrayOfNulls<Timer>(size)
            }
            7 -> {
                return arrayOfNulls<BinderHolder>(size)
            }

            8 -> {
                return arrayOfNulls<e5.b_2>(size)
            }
            9 -> {
                return arrayOfNulls<AdEnableConfig>(size)
            }

            10 -> {
                return arrayOfNulls<PlacementConfig>(size)
            }

            11 -> {
                return arrayOfNulls<PlacementPrimaryConfig>(size)
            }

            12 -> {
                return arrayOfNulls<StateHolder>(size)
            }

            13 -> {
                return arrayOfNulls<ParcelableCounter>(size)
            }

            14 -> {
                return arrayOfNulls<ParcelableFlag>(size)
            }

            15 -> {
                return arrayOfNulls<ParcelableItem>(size)
            }

            16 -> {
                return arrayOfNulls<ParcelableGroup>(size)
            }

            17 -> {
                return arrayOfNulls<ParcelableEntry>(size)
            }

            18 -> {
                return arrayOfNulls<ParcelableNode>(size)
            }

            19 -> {
                return arrayOfNulls<ParcelableRecord>(size)
            }

            20 -> {
                return arrayOfNulls<ParcelableSnapshot>(size)
            }
            21 -> {
                return arrayOfNulls<ParcelablePayload>(size)
            }
            22 -> {
                return arrayOfNulls<AnimationState>(size)
            } else -> {
                return arrayOfNulls<BundleHolder>(size)
            }
        }
    }

}
