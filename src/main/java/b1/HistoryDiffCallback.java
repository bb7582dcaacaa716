package b1;

import androidx.recyclerview.widget.v_2;

import com.ai.tutor.model.HistoryListResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * Both overrides use the same comparison of the two HistoryListResp objects, so the two checks
 * always agree.
 */
public final class HistoryDiffCallback extends v_2 {
    public static final HistoryDiffCallback  INSTANCE = new HistoryDiffCallback();
    @Override
    public final boolean a(Object obj, Object obj2) {
        return p3_2.d( (HistoryListResp) obj,  (HistoryListResp) obj2);
    }
    @Override
    public final boolean b(Object obj, Object obj2) {
        return p3_2.d( (HistoryListResp) obj,  (HistoryListResp) obj2);
    }
}
