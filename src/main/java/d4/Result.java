package d4;

/**
 * Renamed Kotlin runtime type: a boxed kotlin.Result, which Java cannot construct. value is either
 * the success value or a kotlin.Result.Failure (made by p3_2.s(throwable)).
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /** The failure's exception when value is a failure, else null. */
    public static Throwable exceptionOf(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
