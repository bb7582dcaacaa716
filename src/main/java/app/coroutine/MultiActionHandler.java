/*
 * Holds small stateless actions. Modes 0 and 1 post a ViewActionRunnable carrying a fixed title to
 * EventBus, and mode 3 refreshes ServerConfig. Mode 2 takes a message list and may pass one of its
 * first two messages to sendIfRecent on RecentMessageLauncher's current limiter. invoke casts the
 * argument to View for every mode except 2, which casts it to List.
 */
package app.coroutine;

import android.view.View;

import com.ai.tutor.model.Message;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import config.ServerConfig;
import q3.EventBus;
import kotlin.jvm.internal.Lambda;
import app.tutor.explain.RecentMessageLauncher;
import app.ui.explain.ViewActionRunnable;

import java.util.List;

/**
 * Shared instances, one per mode, with no state beyond the mode. Modes 2 and 4 do nothing on a
 * click. Mode 2 handles a message list through invoke instead.
 */
public final class MultiActionHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final MultiActionHandler REGISTER_AGREEMENT = new MultiActionHandler(0);
    public static final MultiActionHandler PRIVACY_STATEMENT = new MultiActionHandler(1);
    public static final MultiActionHandler RESEND_LATEST = new MultiActionHandler(2);
    public static final MultiActionHandler REFRESH_CONFIG = new MultiActionHandler(3);
    public static final MultiActionHandler NO_OP = new MultiActionHandler(4);
    public final int mode;

    public MultiActionHandler(int i) {
        super(1);
        this.mode = i;
    }

    public final void onClick(View view) {
        int i = this.mode;
        switch (i) {
            case 0:
                p3_2.k(view, "it");
                if (!p3_2.d("", "用户注册协议")) {
                    // Each click posts a new ViewActionRunnable, so repeated clicks post repeated
                    // events.
                    EventBus.instance.post(new ViewActionRunnable(9, "用户注册协议"));
                    return;
                }
                return;
            case 1:
                p3_2.k(view, "it");
                if (!p3_2.d("", "隐私声明")) {
                    EventBus.instance.post(new ViewActionRunnable(9, "隐私声明"));
                    return;
                }
                return;
            case 2:
            case 4:
            default:
                return;
            case 3:
                // Runs on every click, and no result is checked here.
                ServerConfig.getInstance().refresh();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            case 2:
                // If the newest message is the user's own, it goes to sendIfRecent.
                List list = (List) obj;
                p3_2.k(list, "it");
                // firstOrNull turns an empty list into a no-op.
                Message message = (Message) kotlin.collections.CollectionsKt.firstOrNull(list);
                if (message != null) {
                    if (message.isSelf()) {
                        RecentMessageLauncher.limiter.current().sendIfRecent(message);
                    } else if (message.getAnswerStatus() != 0) {
                        Message message2 = null;
                        // Example: [reply with status 1, own message] sends the own message. A
                        // list of three items, or a reply with status 0, sends nothing.
                        if (list.size() == 2) {
                            message2 = (Message) list.get(1);
                        }
                        if (message2 != null && message2.isSelf()) {
                            RecentMessageLauncher.limiter.current().sendIfRecent(message2);
                        }
                    }
                }
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
