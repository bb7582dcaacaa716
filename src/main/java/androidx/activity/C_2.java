package androidx.activity;

import android.widget.ImageView;

import chat.viewholder.AnswerViewHolder;

/**
 * Merged callback, chosen by kind. Kind 2: the shared player finished reading an answer aloud (or
 * was handed another answer), so the answer row's read-aloud button shows "not playing" again.
 */
public final class C_2 implements q4.a_2 {
    public final int kind;
    public final Object target;

    public C_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 2:
            default:
                ((ImageView) ((AnswerViewHolder) target).binding.playbackImage).setImageResource(2131558458);
                return kotlin.Unit.INSTANCE;
        }
    }
}
