package b1;

import androidx.recyclerview.widget.DiffUtil;

import com.ai.tutor.model.RecordResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * Records are the same item when getId() values match, while areContentsTheSame compares the whole RecordResp
 * objects. INSTANCE is the shared instance.
 */
public final class RecordDiffCallback extends DiffUtil.ItemCallback {
    public static final RecordDiffCallback INSTANCE = new RecordDiffCallback();
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return p3_2.d( (RecordResp) obj,  (RecordResp) obj2);
    }
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return ((RecordResp) obj).getId() ==  ((RecordResp) obj2).getId();
    }
}
