/*
 * Hands its list to a Function1 on whichever thread runs it; MessageTask posts kind 0 to the main
 * handler carrying the newest messages. Both branches call the callback the same way and differ
 * only in the label given to p3_2.k.
 */
package app.chat;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;
import java.util.List;

public final class ResultDispatcher implements Runnable {
    public final int kind;
    public final Function1 callback;
    public final List list;

    public ResultDispatcher(Function1 callback, ArrayList list, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run() {
        int i = this.kind;
        List list = this.list;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                p3_2.k(callback, "$block");
                p3_2.k(list, "$list");
                callback.invoke(list);
                break;
            default:
                p3_2.k(callback, "$onResult");
                p3_2.k(list, "$list");
                callback.invoke(list);
                break;
        }
    }
}
