/*
 * Holds a single-element int array exposed as attrs.
 */
package app.cylenia;

public abstract class QuoteStyleIds {
    public static final int[] attrs = {2130903191};
}
