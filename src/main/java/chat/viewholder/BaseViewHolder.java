package chat.viewholder;

import events.EventHandler;

import events.EventPublisher;

import android.view.View;

import androidx.recyclerview.widget.I0_2;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.NewStreamEvent;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for chat rows. It subscribes to the event publisher while attached and forwards
 * NewStreamEvent on the main thread to onStreamEvent.
 */
public abstract class BaseViewHolder extends I0_2 {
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

    @EventHandler(threadMode = ThreadMode.MAIN)
    public final void onNewStreamEvent(NewStreamEvent newStreamEvent) {
        p3_2.k(newStreamEvent, "event");
        onStreamEvent(newStreamEvent);
    }

    /**
     * Overrides must call super so registration stays paired with the unregister on detach.
     */
    public void onViewAttachedToWindow() {
        EventPublisher.getInstance().register(this);
    }

    public void onViewDetachedFromWindow() {
        EventPublisher.getInstance().unregister(this);
    }
}
