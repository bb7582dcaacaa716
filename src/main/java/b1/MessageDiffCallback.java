package b1;

import androidx.recyclerview.widget.v_2;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class MessageDiffCallback extends v_2 {
    @Override
    public final boolean a(Object obj, Object obj2) {
        return p3_2.d((Message) obj,  (Message) obj2);
    }
    /**
     * Items match by mid alone; a compares the whole Message objects.
     */
    @Override
    public final boolean b(Object obj, Object obj2) {
        return ((Message) obj).getMid() == ((Message) obj2).getMid();
    }
}
