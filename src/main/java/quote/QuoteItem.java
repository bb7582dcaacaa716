package quote;

/**
 * One quoted passage shown by com.lx.math.QuoteView (its bar shows each item; the collapsed line
 * joins their texts).
 */
public final class QuoteItem {
    public final CharSequence text;

    public QuoteItem(CharSequence text) {
        this.text = text;
    }
}
