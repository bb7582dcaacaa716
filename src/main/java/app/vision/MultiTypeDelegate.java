/*
 * Splits a stream of text chunks into segments for a callback that takes content, a label and a
 * flag. A chunk that passes the '#' test, or that arrives while text is already buffered, is added
 * to one StringBuilder shared across calls. Any other chunk goes straight to the callback with an
 * empty label and a null flag. The buffer is held while it still matches a run of up to three '#'
 * marks, and then while its heading is too short or lacks a trailing colon. It is emptied each
 * time its content is forwarded.
 */
package app.vision;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.functions.Function3;
import text.CharSeqs;
import text.StringBuilders;
import text.StringUtils;

/**
 * Kind 15: the stream parser (parseLine). The other kinds of this R8 merge are library internals,
 * kept unchanged in MultiTypeDelegateLibraryCases (out of the build).
 */
public class MultiTypeDelegate {
    // 15 = parseLine.
    public int kind;
    /**
     * parseLine casts this to StringBuilder. Its contents persist between calls, which is why
     * parseLine is synchronized.
     */
    public final Object delegate;

    // Buffers '#'-prefixed headings from the stream and forwards each completed segment to the callback.
    public final synchronized void parseLine(String stream, Function3 callback) {
        p3_2.k(stream, "stream");

        boolean z = p3_2.d(stream, "#");
        if (z || ((StringBuilder) delegate).length() > 0) {
            ((StringBuilder) delegate).append(stream);
        }

        // Lengths 1 to 3 are the marker stage. The buffer is flushed as plain text unless it still
        // matches '#', '##' or '###' for its length. From length 4 on, this chain does nothing.
        int length = ((StringBuilder) delegate).length();
        if (length != 0) {
            if (length != 1) {
                if (length != 2) {
                    if (length == 3 && !p3_2.d(((StringBuilder) delegate).toString(), "###")) {
                        String content = ((StringBuilder) delegate).toString();
                        p3_2.j(content, "toString(...)");
                        callback.invoke(content, "", null);
                        StringBuilders.clear((StringBuilder) delegate);
                    }
                } else if (!p3_2.d(((StringBuilder) delegate).toString(), "##")) {
                    String content = ((StringBuilder) delegate).toString();
                    p3_2.j(content, "toString(...)");
                    callback.invoke(content, "", null);
                    StringBuilders.clear((StringBuilder) delegate);
                }
            } else if (!p3_2.d(((StringBuilder) delegate).toString(), "#")) {
                String content = ((StringBuilder) delegate).toString();
                p3_2.j(content, "toString(...)");
                callback.invoke(content, "", null);
                StringBuilders.clear((StringBuilder) delegate);
            }
        } else {
            // Nothing was buffered, so the chunk is plain text and is forwarded as it is.
            callback.invoke(stream, "", null);
        }

        if (((StringBuilder) delegate).length() >= 4) {
            String bufferText = ((StringBuilder) delegate).toString();
            p3_2.j(bufferText, "toString(...)");
            // The heading is the buffer with every '###' removed, then trimmed. For example, '###
            // ' gives an empty heading, so the text stays buffered.
            String heading = StringUtils.trim(StringUtils.replace(bufferText, "###", "")).toString();
            int len = heading.length();
            if (len != 0) {
                if (len == 1) {
                    // Each of these single characters is the first character of one of the two
                    // words tested below. A one-character heading made of either one therefore
                    // waits for more input.
                    if (p3_2.d(heading, "\u677f") || p3_2.d(heading, "\u8bb2")) return;
                    String content = ((StringBuilder) delegate).toString();
                    p3_2.j(content, "toString(...)");
                    callback.invoke(content, "", null);
                    StringBuilders.clear((StringBuilder) delegate);
                } else if (len != 2) {
                    String bufferText1 = ((StringBuilder) delegate).toString();
                    p3_2.j(bufferText1, "toString(...)");
                    // A heading of three or more characters is forwarded only once the buffer ends
                    // in one of the two colon characters. Until then the method returns and keeps
                    // buffering.
                    if (CharSeqs.last(bufferText1) != '\uff1a') {
                        String content = ((StringBuilder) delegate).toString();
                        p3_2.j(content, "toString(...)");
                        if (CharSeqs.last(content) != ':') {
                            return;
                        }
                    }

                    // Example: the buffer '### ab:' gives the heading 'ab:', which contains
                    // neither word. The else branch then yields the label 'ab' and the flag true,
                    // whereas this branch passes false.
                    if (StringUtils.contains(heading, "\u677f\u4e66", false)) {
                        String label = StringUtils.trim(StringUtils.replace(StringUtils.replace(StringUtils.replace(heading, "\u677f\u4e66", ""), ":", ""), "\uFF1A", "")).toString();
                        String content = ((StringBuilder) delegate).toString();
                        p3_2.j(content, "toString(...)");
                        callback.invoke(content, label, false);
                    } else {
                        String label = StringUtils.trim(StringUtils.replace(StringUtils.replace(StringUtils.replace(heading, "\u8bb2\u89e3", ""), ":", ""), "\uFF1A", "")).toString();
                        String content = ((StringBuilder) delegate).toString();
                        p3_2.j(content, "toString(...)");
                        callback.invoke(content, label, true);
                    }

                    StringBuilders.clear((StringBuilder) delegate);
                } else {
                    // A two-character heading matching either word is held until its colon
                    // arrives. Any other two-character heading is flushed as plain text.
                    if (p3_2.d(heading, "\u677f\u4e66") || p3_2.d(heading, "\u8bb2\u89e3")) return;
                    String content = ((StringBuilder) delegate).toString();
                    p3_2.j(content, "toString(...)");
                    callback.invoke(content, "", null);
                    StringBuilders.clear((StringBuilder) delegate);
                }
            }
        }
    }

    /**
     * Only kind 15 is accepted. Any other value throws before the buffer is created.
     */
    public MultiTypeDelegate(int kind) {
        this.kind = kind;
        // 15 an empty buffer for parseLine; the library kinds are in MultiTypeDelegateLibraryCases.
        if (kind != 15) {
            throw new IllegalArgumentException("kind " + kind);
        }
        delegate = new StringBuilder();
    }
}
