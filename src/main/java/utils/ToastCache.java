package utils;

import java.lang.ref.Reference;

/** The last toast shown, held weakly, so that the next message replaces it. */
public final class ToastCache {
    public static Reference lastToast;

    private ToastCache() {
    }
}
