/*
 * Checked exception carrying an int status code; both constructors require a non-empty message,
 * and wrapping a cause always sets code 13.
 */
package statusex;

import androidx.core.util.Preconditions;

public final class StatusException extends Exception {
    public final int statusCode;

    public StatusException(String str, int code) {
        super(str);
        Preconditions.checkStringNotEmpty(str, "Provided message must not be empty.");
        statusCode = code;
    }

    public StatusException(String str, Exception exc) {
        super(str, exc);
        Preconditions.checkStringNotEmpty(str, "Provided message must not be empty.");
        statusCode = 13;
    }
}
