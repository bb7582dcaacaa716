package w3;

/**
 * A failed request as the request handlers see it: the HTTP status (or -1 when no answer came)
 * and the server's message, empty when it sent none.
 */
public class ErrorResult extends RuntimeException {
    public final int code;
    public final String message;

    public ErrorResult(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message == null ? "" : message;
    }
}
