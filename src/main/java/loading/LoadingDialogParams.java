package loading;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the loading dialog shows while a request runs. Callers pass the text and the defaults mask
 * 62, which leaves every other setting at its default. Travels to the dialog in its arguments.
 */
public final class LoadingDialogParams implements Parcelable {
    public static final Parcelable.Creator<LoadingDialogParams> CREATOR = new Parcelable.Creator<LoadingDialogParams>() {
        @Override
        public LoadingDialogParams createFromParcel(Parcel in) {
            return new LoadingDialogParams(in.readString(), 62);
        }

        @Override
        public LoadingDialogParams[] newArray(int size) {
            return new LoadingDialogParams[size];
        }
    };

    public final String text;

    public LoadingDialogParams(String text, int defaults) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
    }
}
