/*
 * Supplies diff rules for HistoryListResp rows through the shared INSTANCE. areItemsTheSame and
 * areContentsTheSame both return p3_2.d on the two cast entries, so identity and content follow
 * the same comparison.
 */
package b1;

import androidx.recyclerview.widget.DiffUtil;

import com.ai.tutor.model.HistoryListResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

public final class HistoryDiffCallback extends DiffUtil.ItemCallback {
    public static final HistoryDiffCallback  INSTANCE = new HistoryDiffCallback();
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return p3_2.d( (HistoryListResp) obj,  (HistoryListResp) obj2);
    }
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return p3_2.d( (HistoryListResp) obj,  (HistoryListResp) obj2);
    }
}
