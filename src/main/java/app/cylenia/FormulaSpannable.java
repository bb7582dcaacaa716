/*
 * Builder text that also carries a raw list of PendingSpan formulas for FormulaTextView to render.
 */
package app.cylenia;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

public final class FormulaSpannable extends SpannableStringBuilder {
    public final ArrayList spans = new ArrayList<>();

    public FormulaSpannable(CharSequence text) {
        super(text);
    }
}
