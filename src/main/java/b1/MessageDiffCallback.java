/*
 * Supplies diff rules for Message lists and is shared by MessageAdapter through its static
 * DIFF_CALLBACK. Content equality is p3_2.d on the two cast messages, which DiffUtil checks only
 * for items whose mid already matched.
 */
package b1;

import androidx.recyclerview.widget.DiffUtil;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class MessageDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return p3_2.d((Message) obj,  (Message) obj2);
    }
    /**
     * Items match by mid alone; areContentsTheSame compares the whole Message objects.
     */
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((Message) obj).getMid() == ((Message) obj2).getMid();
    }
}
