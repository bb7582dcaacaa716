/*
 * Base for chat list rows: subclasses supply bind and may override showAnswer, showExplain (both
 * empty here) and onStreamEvent. A row receives NewStreamEvent only while attached, because attach
 * registers it with the default EventBus and detach unregisters it.
 */
package chat.viewholder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewStreamEvent;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public abstract void bind(Message message);

    public void showAnswer(Message message) {
    }

    public void showExplain(Message message) {
    }

    public void onStreamEvent(NewStreamEvent newStreamEvent) {
        p3_2.k(newStreamEvent, "event");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onNewStreamEvent(NewStreamEvent newStreamEvent) {
        p3_2.k(newStreamEvent, "event");
        onStreamEvent(newStreamEvent);
    }

    public void onViewAttachedToWindow() {
        EventBus.getDefault().register(this);
    }

    public void onViewDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
    }
}
