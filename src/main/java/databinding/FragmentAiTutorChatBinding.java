/*
 * Binds an already inflated chat page view. bind looks up thirteen required children by id and
 * throws on the first one missing. There is no inflate here, so the caller must supply a view tree
 * from this layout whose root is a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.RecordView;
import com.ai.tutor.ui.widget.SampleQuestionView;
import com.ai.tutor.ui.widget.SendView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.ai_tutor_chat, the chat page: the teacher header in its expanded
 * (aiUserInfo2, avatarLarge, pickUp, tobBg) and compact (aiUserInfo1, avatarSmall) forms, the mute
 * icon, the message list under its pull-to-load-older layout, the sample questions shown while the
 * list is empty, and the text and voice inputs.
 */
public final class FragmentAiTutorChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout aiUserInfo1;
    public final ConstraintLayout aiUserInfo2;
    public final ImageView avatarLarge;
    public final ImageView avatarSmall;
    public final ConstraintLayout messageContainer;
    public final RecyclerView messageList;
    public final ImageView muteIcon;
    public final ImageView pickUp;
    public final RecordView recordView;
    public final SmartRefreshLayout refreshLayout;
    public final SampleQuestionView sample;
    public final SendView sendView;
    public final View tobBg;

    /**
     * Private, so bind is the only way to build one, and every argument has passed its null check.
     */
    private FragmentAiTutorChatBinding(ConstraintLayout root, ConstraintLayout aiUserInfo1, ConstraintLayout aiUserInfo2,
            ImageView avatarLarge, ImageView avatarSmall, ConstraintLayout messageContainer, RecyclerView messageList,
            ImageView muteIcon, ImageView pickUp, RecordView recordView, SmartRefreshLayout refreshLayout,
            SampleQuestionView sample, SendView sendView, View tobBg) {
        this.root = root;
        this.aiUserInfo1 = aiUserInfo1;
        this.aiUserInfo2 = aiUserInfo2;
        this.avatarLarge = avatarLarge;
        this.avatarSmall = avatarSmall;
        this.messageContainer = messageContainer;
        this.messageList = messageList;
        this.muteIcon = muteIcon;
        this.pickUp = pickUp;
        this.recordView = recordView;
        this.refreshLayout = refreshLayout;
        this.sample = sample;
        this.sendView = sendView;
        this.tobBg = tobBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentAiTutorChatBinding bind(View view) {
        // The order of this array decides which missing id is reported first and which cast
        // applies to each slot. The construction below reads the slots by index, so inserting an
        // id anywhere but at the end shifts every later cast.
        int[] ids = {R.id.aiUserInfo1, R.id.aiUserInfo2, R.id.avatarLarge, R.id.avatarSmall, R.id.messageContainer,
                R.id.messageList, R.id.muteIcon, R.id.pickUp, R.id.recordView, R.id.refreshLayout, R.id.sample,
                R.id.sendView, R.id.tobBg};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A slot is filled and checked before the next lookup. If muteIcon is absent, the loop
            // stops at i = 6 and the message gives that id's resource name; slots 7 to 12 are
            // never looked up.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each slot is cast to its field's type: for instance slot 5 becomes a RecyclerView for
        // messageList and slot 9 a SmartRefreshLayout. Slot 12, tobBg, stays a plain View. A view
        // of another type found under the right id fails here with a ClassCastException.
        return new FragmentAiTutorChatBinding((ConstraintLayout) view, (ConstraintLayout) views[0], (ConstraintLayout) views[1],
                (ImageView) views[2], (ImageView) views[3], (ConstraintLayout) views[4], (RecyclerView) views[5],
                (ImageView) views[6], (ImageView) views[7], (RecordView) views[8], (SmartRefreshLayout) views[9],
                (SampleQuestionView) views[10], (SendView) views[11], views[12]);
    }
}
