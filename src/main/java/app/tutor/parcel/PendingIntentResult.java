/*
 * Wraps a single PendingIntent for parceling. writeToParcel opens a tagged object, hands the
 * intent to ParcelWriter.writeParcelable as field 1 with the caller's flags, and closes the object
 * at the position beginObject returned.
 */
package app.tutor.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import base.BaseParcelable;
import creator.ParcelCreator;
import io.ParcelWriter;

public final class PendingIntentResult extends BaseParcelable {
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new ParcelCreator(23);
    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        ParcelWriter.finishObject(parcel, x);
    }
}
