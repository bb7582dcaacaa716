/*
 * Parcels a result made of a code, an index, a count and optional start and end Longs. The
 * constructor only stores the values. writeToParcel writes fields 1 to 5 in id order, each after a
 * header with its id and byte size, and skips ids 3 and 4 when those bounds are null.
 */
package app.tutor.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import creator.ParcelCreator;
import io.ParcelWriter;

public final class RangeResult extends BaseParcelable {
    public static final Parcelable.Creator<RangeResult> CREATOR = new ParcelCreator(25);
    public final int code;
    public final int index;
    public final Long start;
    public final Long end;
    public final int count;

    public RangeResult(int code, int index, Long start, Long end, int count) {
        this.code = code;
        this.index = index;
        this.start = start;
        this.end = end;
        this.count = count;
        // The constructor ends here, right after the fields are set, when either bound is null or
        // end equals zero.
        if (start == null || end == null || end == 0 || end == 0) {
            return;
        }
        if (end != 0) {
        } else {
            throw new IllegalArgumentException("Given Long is zero");
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.index);
        // the optional Long fields are written only when present
        if (this.start != null) {
            // Long fields use an 8-byte header; with start 5 and end null, the ids written are 1,
            // 2, 3 and 5.
            ParcelWriter.writeHeader(parcel, 3, 8);
            parcel.writeLong(this.start);
        }
        if (this.end != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(this.end);
        }
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObject(parcel, x);
    }
}
