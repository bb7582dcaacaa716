package app.tutor.explain;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.vision.MultiTypeDelegate;

/**
 * Each piece is appended to the shared builder before parsing. The segment callback therefore sees
 * text including the piece, which it strips by str.
 */
public final class CharStreamCallback extends kotlin.jvm.internal.Lambda implements q4.l_2, kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;
    public final MultiTypeDelegate splitter;
    public final ExplainPlayer owner;
    public final char separator;

    public CharStreamCallback(StringBuilder builder, MultiTypeDelegate splitter, ExplainPlayer owner, char separator) {
        super(1);
        this.builder = builder;
        this.splitter = splitter;
        this.owner = owner;
        this.separator = separator;
    }

    @Override
    public final Object i(Object char2) {
        String str = (String) char2;
        p3_2.k(str, "char2");

        StringBuilder sb = builder.append(str);
        String cur = str;
        ExplainSegmentCallback callback = new ExplainSegmentCallback(owner, separator, sb);
        splitter.parseLine(cur, callback);
        return kotlin.Unit.INSTANCE;
    }
}
