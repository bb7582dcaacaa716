/*
 * Checked exception that keeps a Status and builds its message from status.d and status.h.
 */
package app.status;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        // The status is read before the field is set, so a null status throws here. A null h
        // leaves the message ending in ": ".
        super(status.d + ": " + (status.h == null ? "" : status.h));
        this.status = status;
    }
}
