package statusex;

import checks.Preconditions;

/**
 * Both constructors require a non-empty message. The form that wraps an exception always uses
 * status code 13.
 */
public final class StatusException extends Exception {
    public final int statusCode;

    public StatusException(String str, int code) {
        super(str);
        Preconditions.checkNotEmpty("Provided message must not be empty.", str);
        statusCode = code;
    }

    public StatusException(String str, Exception exc) {
        super(str, exc);
        Preconditions.checkNotEmpty("Provided message must not be empty.", str);
        statusCode = 13;
    }
}
