/*
 * Immutable parcelable bundle of what HintDialog shows: title, content, the two button labels and
 * whether the dialog can be cancelled. The two-argument constructor fills in default labels and
 * cancelable=true. equals, hashCode and toString cover all five fields, and writeToParcel flattens
 * them for the dialog's arguments and saved state.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import hashing.HashHelper;

import parcel.ParamsCreator;

public final class HintParams implements Parcelable {
    /**
     * Instances are rebuilt by ParamsCreator(8), which has to read the values back in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<HintParams> CREATOR = new ParamsCreator(8);
    public final boolean cancelable;
    public final String content;
    public final String negativeText;
    public final String positiveText;
    public final String title;

    public HintParams(String title, String content) {
        // The defaults are Chinese labels for cancel and confirm, and a dialog that can be
        // cancelled.
        this(title, content, "取 消", "确 定", true);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HintParams)) {
            return false;
        }
        HintParams hintParams = (HintParams) other;
        // The four strings are compared through p3_2.d and the flag is compared directly. Any
        // single difference makes the objects unequal.
        if (!p3_2.d(this.title, hintParams.title) || !p3_2.d(this.content, hintParams.content) || !p3_2.d(this.negativeText, hintParams.negativeText) || !p3_2.d(this.positiveText, hintParams.positiveText) || this.cancelable != hintParams.cancelable) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The strings are
        // folded in with multiplier 31 in the order title, content, negativeText, positiveText.
        return (this.cancelable ? 1231 : 1237) + HashHelper.mix(this.positiveText, HashHelper.mix(this.negativeText, HashHelper.mix(this.content, this.title.hashCode() * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Params(title=" + this.title + ", content=" + this.content + ", negativeText=" + this.negativeText + ", positiveText=" + this.positiveText + ", cancelable=" + this.cancelable + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        p3_2.k(out, "out");
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.negativeText);
        out.writeString(this.positiveText);
        // The flag goes last, after the four strings, as an int: 1 for true and 0 for false.
        out.writeInt(this.cancelable ? 1 : 0);
    }

    /**
     * Each string is passed to p3_2.k before it is stored. An empty title is accepted and makes
     * HintDialog hide its title view.
     */
    public HintParams(String title, String content, String negativeText, String positiveText, boolean cancelable) {
        p3_2.k(title, "title");
        p3_2.k(content, "content");
        p3_2.k(negativeText, "negativeText");
        p3_2.k(positiveText, "positiveText");
        this.title = title;
        this.content = content;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.cancelable = cancelable;
    }
}
