package events;

import org.greenrobot.eventbus.EventBus;

/** The app's name for greenrobot EventBus's process-wide bus. */
public final class EventPublisher {
    private EventPublisher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
