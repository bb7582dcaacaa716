/*
 * Serializes a level and an enabled flag into a Parcel as a tagged object whose creator is built
 * with ParcelCreator(24). writeToParcel opens the object and writes each field after a header
 * giving its id and byte size. It then closes the object at the position beginObject returned.
 */
package app.tutor.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import creator.ParcelCreator;
import io.ParcelWriter;

public final class FlagResult extends BaseParcelable {
    public static final Parcelable.Creator<FlagResult> CREATOR = new ParcelCreator(24);
    public final int level;
    public final boolean enabled;

    public FlagResult(int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObject(parcel, x);
    }
}
