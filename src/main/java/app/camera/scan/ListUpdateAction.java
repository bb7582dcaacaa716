/*
 * Receives a batch of older chat messages for AiTutorChatFragment, puts the batch ahead of the
 * messages already shown and resubmits the list. When showEmptyHint is set, it also refreshes the
 * empty-state sample view and scrolls to the bottom.
 */
package app.camera.scan;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import databinding.FragmentAiTutorChatBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateAction extends Lambda implements Function1 {
    public final AiTutorChatFragment owner;
    /**
     * When true, the sample view's visibility is recomputed from the merged list and the list
     * scrolls to its end.
     */
    public final boolean showEmptyHint;

    public ListUpdateAction(AiTutorChatFragment aiTutorChatFragment, boolean showEmptyHint) {
        super(1);
        this.owner = aiTutorChatFragment;
        this.showEmptyHint = showEmptyHint;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        p3_2.k(list, "it");
        AiTutorChatFragment aiTutorChatFragment = this.owner;
        FragmentAiTutorChatBinding fragmentAiTutorChatBinding = aiTutorChatFragment.binding;
        if (fragmentAiTutorChatBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        // The pull-to-load-older spinner stops even when the batch is empty.
        fragmentAiTutorChatBinding.refreshLayout.finishRefresh();
        if (!list.isEmpty()) {
            // Prepending at index 0 keeps both orders: shown [c, d] plus batch [a, b] becomes [a,
            // b, c, d].
            aiTutorChatFragment.messages.addAll(0, (Collection) list);
            ArrayList arrayList = aiTutorChatFragment.messages;
            aiTutorChatFragment.adapter.submitList(p3_2.q(arrayList));
        }
        if (this.showEmptyHint) {
            FragmentAiTutorChatBinding fragmentAiTutorChatBinding2 = aiTutorChatFragment.binding;
            if (fragmentAiTutorChatBinding2 == null) {
                p3_2.v0("mBinding");
                throw null;
            }
            View view = fragmentAiTutorChatBinding2.sample;
            p3_2.j(view, "sample");
            // 0 is View.VISIBLE and 8 is View.GONE, so the sample shows only while the list is
            // still empty after the merge.
            view.setVisibility(aiTutorChatFragment.messages.isEmpty() ? 0 : 8);
            aiTutorChatFragment.scrollToBottom();
        }
        return Unit.INSTANCE;
    }
}
