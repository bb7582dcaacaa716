package androidx.recyclerview.widget;

import com.ai.tutor.ui.widget.TypeView;

/**
 * The app's scroll listeners, by kind. 3: TypeView's mode picker takes the mode of the item it
 * settles on once a scroll comes to rest. 2: AskView's answer list, which keeps no scroll state (it
 * scrolls itself to the newest message), so its scrolls need nothing more than the library's default.
 */
public final class x_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (this.kind) {
            case 3:
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    TypeView.runCurrentModeUpdate((TypeView) this.target);
                }
                return;
            case 2:
                return;
            default:
                throw new IllegalStateException("x_2 kind " + this.kind + " is not in the build");
        }
    }
}
