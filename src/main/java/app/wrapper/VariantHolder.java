package app.wrapper;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.jvm.functions.Function1;
import app.text.StringBuilders;
import app.text.StringExtensions;
import app.text.StringUtils;

/**
 * Kind 14: emitSegment, which holds back the streamed "知识点讲解" heading. The other kinds of this
 * R8 merge are library internals, kept unchanged in VariantHolderLibraryCases (out of the build).
 */
public class VariantHolder {

    public int kind;
    public Object payload;

    // Holds back chunks that may spell the "知识点讲解" heading so the heading is not passed on.
    public final synchronized void emitSegment(String stream, Function1 callback) {
        p3_2.k(stream, "stream");
        // Buffering starts only when a chunk is exactly "知". Once the buffer is non-empty, every
        // chunk is appended.
        if (p3_2.d(stream, "知") || ((StringBuilder) this.payload).length() > 0) {
            ((StringBuilder) this.payload).append(stream);
        }
        switch (((StringBuilder) this.payload).length()) {
            case 0:
                // With nothing buffered, the chunk is passed on unchanged.
                callback.invoke(stream);
                return;
            // While the buffer still matches the heading prefix for its length, the method returns
            // without emitting or clearing. On the first mismatch the whole buffer is emitted, so
            // "知" then "道" emits "知道". A multi-character chunk can skip past these cases.
            case 1:
                if (!p3_2.d(((StringBuilder) this.payload).toString(), "知")) {
                    String text = ((StringBuilder) this.payload).toString();
                    p3_2.j(text, "toString(...)");
                    callback.invoke(text);
                    break;
                } else {
                    return;
                }
            case 2:
                if (!p3_2.d(((StringBuilder) this.payload).toString(), "知识")) {
                    String text2 = ((StringBuilder) this.payload).toString();
                    p3_2.j(text2, "toString(...)");
                    callback.invoke(text2);
                    break;
                } else {
                    return;
                }
            case 3:
                if (!p3_2.d(((StringBuilder) this.payload).toString(), "知识点")) {
                    String text3 = ((StringBuilder) this.payload).toString();
                    p3_2.j(text3, "toString(...)");
                    callback.invoke(text3);
                    break;
                } else {
                    return;
                }
            case 4:
                if (!p3_2.d(((StringBuilder) this.payload).toString(), "知识点讲")) {
                    String text4 = ((StringBuilder) this.payload).toString();
                    p3_2.j(text4, "toString(...)");
                    callback.invoke(text4);
                    break;
                } else {
                    return;
                }
            case 5:
                if (!p3_2.d(((StringBuilder) this.payload).toString(), "知识点讲解")) {
                    String text5 = ((StringBuilder) this.payload).toString();
                    p3_2.j(text5, "toString(...)");
                    callback.invoke(text5);
                    break;
                } else {
                    return;
                }
            // Six or more characters: a heading buffer ending in a full-width or ASCII colon is dropped
            // whole. Otherwise the heading is removed and the rest is trimmed and emitted, so
            // "知识点讲解A" emits "A".
            default:
                String text6 = ((StringBuilder) this.payload).toString();
                p3_2.j(text6, "toString(...)");
                char lastChar = StringExtensions.last(text6);
                if (lastChar != '：' || !text6.startsWith("知识点讲解")) {
                    String text7 = ((StringBuilder) this.payload).toString();
                    p3_2.j(text7, "toString(...)");
                    if (lastChar != ':' || !text6.startsWith("知识点讲解")) {
                        String text8 = ((StringBuilder) this.payload).toString();
                        p3_2.j(text8, "toString(...)");
                        callback.invoke(StringUtils.trim(StringUtils.replace(text8, "知识点讲解", "")).toString());
                    }
                }
                break;
        }
        // Reached only after emitting or dropping. The prefix branches return early to keep their
        // partial buffer.
        StringBuilders.clear((StringBuilder) this.payload);
    }

    /**
     * Kind 14 holds the emitSegment buffer; kind 23 leaves payload null. The library kinds are in
     * VariantHolderLibraryCases.
     */
    public VariantHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.payload = new StringBuilder();
                return;
            case 23:
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
