/*
 * Parcels a success flag and a code. The constructor takes code first, but writeToParcel writes
 * success as field 1 (as 1 or 0) and code as field 2. Each field sits behind a 4-byte header,
 * between beginObject and finishObject.
 */
package app.tutor.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import creator.ParcelCreator;
import io.ParcelWriter;

public final class StatusResult extends BaseParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(22);
    public final boolean success;
    public final int code;

    public StatusResult(int code, boolean success) {
        this.success = success;
        this.code = code;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.success ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.finishObject(parcel, x);
    }
}
