/*
 * Plain TextRange subclass; nothing but its type sets it apart.
 */
package app.cylenia;

public final class CodeRange extends TextRange {
    public CodeRange(int position, int end, CharSequence content) {
        super(position, end, content);
    }
}
