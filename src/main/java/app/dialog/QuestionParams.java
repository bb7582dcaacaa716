/*
 * Parcelable wrapper that carries one Message to QuestionDialog through fragment arguments and
 * saved state. equals, hashCode and toString all defer to the message. writeToParcel writes the
 * message's own data straight into the parcel, so ParamsCreator(9) has to rebuild it from that
 * same layout.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import parcel.ParamsCreator;

public final class QuestionParams implements Parcelable {
    public static final Parcelable.Creator<QuestionParams> CREATOR = new ParamsCreator(9);
    public final Message message;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionParams)) {
            return false;
        }
        if (!p3_2.d(this.message, ((QuestionParams) other).message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Params(message=" + this.message + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        p3_2.k(out, "out");
        // No wrapper field or marker is written; the parcel holds only what the message writes.
        this.message.writeToParcel(out, flags);
    }

    public QuestionParams(Message message) {
        // The message is passed to p3_2.k before it is stored. hashCode and writeToParcel then
        // call it directly.
        p3_2.k(message, "message");
        this.message = message;
    }
}
