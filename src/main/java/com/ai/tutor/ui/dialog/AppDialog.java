/*
 * Base dialog fragment with two shared helpers: one reads a Parcelable, preferring saved state
 * over the fragment arguments, and the other shows the dialog only when the host passes a check
 * and its state is not yet saved.
 */
package com.ai.tutor.ui.dialog;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import util.BundleUtils;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

public class AppDialog extends AppCompatDialogFragment {
    /**
     * Looks in savedInstanceState first, then in getArguments(), and returns null when neither
     * holds the key or no arguments exist. API 33 and later go through BundleUtils. The cast to T
     * is unchecked, so a wrong type fails at the caller's assignment.
     */
    public final <T extends Parcelable> T getParcelableArg(Bundle savedInstanceState, String key) {
        Parcelable result = null;
        Parcelable obj = null;

        if (savedInstanceState != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                obj = (Parcelable) BundleUtils.getParcelable(savedInstanceState, key);
            } else {
                obj = savedInstanceState.getParcelable(key);
                if (!(obj instanceof Parcelable)) {
                    obj = null;
                }
            }
        }

        if (obj == null) {
            Bundle bundle = this.getArguments();
            if (bundle == null) {
                return (T) result;
            }

            result = obj;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 33) {
                obj = (Parcelable) BundleUtils.getParcelable(bundle, key);
            } else {
                obj = bundle.getParcelable(key);
                if (!(obj instanceof Parcelable)) {
                    return (T) result;
                }
            }
        }

        result = obj;
        return (T) result;
    }

    public final void showSafely(FragmentActivity activity, String tag) {
        h3_2.j(activity, "activity");
        // showNow commits at once and throws IllegalStateException after the state is saved, hence
        // the isStateSaved check; any other throwable is caught and handed to h3_2.q.
        if (!j3_2.s(activity) && !activity.getSupportFragmentManager().isStateSaved()) {
            try {
                this.showNow(activity.getSupportFragmentManager(), tag);
            } catch (Throwable e) {
                h3_2.q(e);
            }

        }
    }
}
