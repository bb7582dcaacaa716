package util;

import android.os.Bundle;
import android.os.Parcelable;

/** The typed Parcelable read of API 33 and up. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static Parcelable getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key, Parcelable.class);
    }
}
