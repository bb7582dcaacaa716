/*
 * Unchecked exception carrying the V1.c_2 value that was missing. Its message is "Missing "
 * followed by String.valueOf of that value, so null gives "Missing null".
 */
package app.status;

public final class MissingValueException extends UnsupportedOperationException {
    public final V1.c_2 missing;

    public MissingValueException(V1.c_2 feature) {
        this.missing = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missing));
    }
}
