/*
 * A single static StringBuilder; FormulaTextView clears it with setLength(0) before each use.
 */
package app.cylenia;

public abstract class SharedStringBuilder {
    public static final StringBuilder sharedBuilder = new StringBuilder();
}
